package com.valvozo.life.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

/**
 * Model for one LifeIndexPageBizActionItemView row. A property reaches the view only after its
 * setter has run. Properties never set are reset on bind, so a recycled view keeps no value from
 * an earlier row.
 */
public class LifeIndexPageBizActionItemViewModel_ extends EpoxyModel<LifeIndexPageBizActionItemView> implements GeneratedModel<LifeIndexPageBizActionItemView> {
  // Bits: 0 image, 1 title, 2 subtitle, 3 desc, 4 clickListener
  public final BitSet changedFlags = new BitSet(5);

  public OnModelBoundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> boundListener;

  public OnModelUnboundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> visibilityListener;

  @Nullable
  public String image = null;

  public StringAttributeData title = new StringAttributeData(null);

  public StringAttributeData subtitle = new StringAttributeData(null);

  public StringAttributeData desc = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void bind(LifeIndexPageBizActionItemView object) {
    super.bind(object);
    if (changedFlags.get(4)) {
      object.setClickListener(clickListener);
    } else {
      object.setClickListener();
    }
    if (changedFlags.get(1)) {
      object.setTitle(title.toString(object.getContext()));
    } else {
      object.setTitle();
    }
    if (changedFlags.get(3)) {
      object.setDesc(desc.toString(object.getContext()));
    } else {
      object.setDesc();
    }
    if (changedFlags.get(2)) {
      object.setSubtitle(subtitle.toString(object.getContext()));
    } else {
      object.setSubtitle();
    }
    if (changedFlags.get(0)) {
      object.setImage(image);
    } else {
      object.setImage();
    }
  }

  @Override
  public void bind(LifeIndexPageBizActionItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every property is
    // written or reset in full.
    if (!(previousModel instanceof LifeIndexPageBizActionItemViewModel_)) {
      bind(object);
      return;
    }
    LifeIndexPageBizActionItemViewModel_ that = (LifeIndexPageBizActionItemViewModel_) previousModel;
    super.bind(object);
    if (changedFlags.get(4)) {
      // The listener is re-applied only if the previous model never set one, or if exactly one of
      // the two is null. Two different non-null listeners count as unchanged, matching equals.
      if ((that.changedFlags.get(4)) == false || (clickListener == null) != (that.clickListener == null)) {
        object.setClickListener(clickListener);
      }
    } else {
      // A property set before but not now is reset. One unset in both models is left alone, since
      // the earlier bind already reset it.
      if (that.changedFlags.get(4)) {
        object.setClickListener();
      }
    }
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
        // Text set in both models is rewritten only when the two StringAttributeData values
        // differ.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
          object.setTitle(title.toString(object.getContext()));
        }
      } else {
        object.setTitle(title.toString(object.getContext()));
      }
    } else {
      if (that.changedFlags.get(1)) {
        object.setTitle();
      }
    }
    if (changedFlags.get(3)) {
      if (that.changedFlags.get(3)) {
        if (this.desc != null ? !this.desc.equals(that.desc) : that.desc != null) {
          object.setDesc(desc.toString(object.getContext()));
        }
      } else {
        object.setDesc(desc.toString(object.getContext()));
      }
    } else {
      if (that.changedFlags.get(3)) {
        object.setDesc();
      }
    }
    if (changedFlags.get(2)) {
      if (that.changedFlags.get(2)) {
        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
          object.setSubtitle(subtitle.toString(object.getContext()));
        }
      } else {
        object.setSubtitle(subtitle.toString(object.getContext()));
      }
    } else {
      if (that.changedFlags.get(2)) {
        object.setSubtitle();
      }
    }
    if (changedFlags.get(0)) {
      if (that.changedFlags.get(0)) {
        if (this.image != null ? !this.image.equals(that.image) : that.image != null) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else {
      if (that.changedFlags.get(0)) {
        object.setImage();
      }
    }
  }

  @Override
  public LifeIndexPageBizActionItemView buildView(ViewGroup parent) {
    // The view is built in code at full width and wrapped height, so no layout resource is
    // involved.
    LifeIndexPageBizActionItemView v = new LifeIndexPageBizActionItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  public LifeIndexPageBizActionItemViewModel_ clickListener(
      @Nullable OnModelClickListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> clickListener) {
    // The flag is set even for null, so bind then passes null to setClickListener instead of
    // calling resetClickListener.
    changedFlags.set(4);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Adapts the model-aware callback to the plain View.OnClickListener the view takes; null
      // stays null.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ desc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    changedFlags.set(3);
    this.desc.setValue(desc);
    return this;
  }

  @Override
  public void handlePostBind(LifeIndexPageBizActionItemView object, int position) {
    OnModelBoundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates this model during binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LifeIndexPageBizActionItemView object,
      int position) {
    // Fails if the model was mutated after being added to a controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LifeIndexPageBizActionItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ id(
      @androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ image(@Nullable String image) {
    changedFlags.set(0);
    onMutation();
    this.image = image;
    return this;
  }

  @Override
  public LifeIndexPageBizActionItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ subtitle(
      @androidx.annotation.Nullable CharSequence subtitle) {
    onMutation();
    changedFlags.set(2);
    this.subtitle.setValue(subtitle);
    return this;
  }

  public LifeIndexPageBizActionItemViewModel_ title(
      @androidx.annotation.Nullable CharSequence title) {
    onMutation();
    changedFlags.set(1);
    this.title.setValue(title);
    return this;
  }

  @Override
  public void unbind(LifeIndexPageBizActionItemView object) {
    super.unbind(object);
    OnModelUnboundListener<LifeIndexPageBizActionItemViewModel_, LifeIndexPageBizActionItemView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Cleared after the unbound callback, so a recycled view keeps no click handler from this row.
    object.setClickListener(null);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come only from buildView, so any request for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row, whatever the grid's span count.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LifeIndexPageBizActionItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LifeIndexPageBizActionItemViewModel_ that = (LifeIndexPageBizActionItemViewModel_) o;
    // Listeners are compared by presence only. Swapping one non-null listener for another leaves
    // two models equal, so a diff sees no change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener terms add only 1 or 0, keeping the hash consistent with the presence-only checks in
    // equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LifeIndexPageBizActionItemViewModel_{"
        + "image_String=" + image
        + ", title_StringAttributeData=" + title
        + ", subtitle_StringAttributeData=" + subtitle
        + ", desc_StringAttributeData=" + desc
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
