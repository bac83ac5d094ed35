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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model for one LifeIndexPageBizTypeItemView row. It uses the same set-or-reset scheme.
 */
public class LifeIndexPageBizTypeItemViewModel_ extends EpoxyModel<LifeIndexPageBizTypeItemView> implements GeneratedModel<LifeIndexPageBizTypeItemView> {
  // Bits: 0 style, 1 text, 2 clickListener
  public final BitSet changedFlags = new BitSet(3);

  public OnModelBoundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> boundListener;

  public OnModelUnboundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> visibilityListener;

  @NotNull
  public LifeBizTypeItemViewStyle style;

  public StringAttributeData text = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void bind(LifeIndexPageBizTypeItemView object) {
    super.bind(object);
    if (changedFlags.get(2)) {
      object.setClickListener(clickListener);
    } else {
      object.setClickListener();
    }
    if (changedFlags.get(0)) {
      object.setStyle(style);
    } else {
      object.setStyle();
    }
    if (changedFlags.get(1)) {
      object.setText(text.toString(object.getContext()));
    } else {
      object.setText();
    }
  }

  @Override
  public void bind(LifeIndexPageBizTypeItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every property is
    // written or reset in full.
    if (!(previousModel instanceof LifeIndexPageBizTypeItemViewModel_)) {
      bind(object);
      return;
    }
    LifeIndexPageBizTypeItemViewModel_ that = (LifeIndexPageBizTypeItemViewModel_) previousModel;
    super.bind(object);
    if (changedFlags.get(2)) {
      // The listener is re-applied only if the previous model never set one, or if exactly one of
      // the two is null. Distinct non-null listeners count as unchanged.
      if ((that.changedFlags.get(2)) == false || (clickListener == null) != (that.clickListener == null)) {
        object.setClickListener(clickListener);
      }
    } else {
      if (that.changedFlags.get(2)) {
        object.setClickListener();
      }
    }
    if (changedFlags.get(0)) {
      if (that.changedFlags.get(0)) {
        // Style is compared with equals, so an equal but distinct instance does not trigger
        // setStyle.
        if (this.style != null ? !this.style.equals(that.style) : that.style != null) {
          object.setStyle(style);
        }
      } else {
        object.setStyle(style);
      }
    } else {
      // A style set before but not now is reset. One unset in both models is left alone, since the
      // earlier bind already reset it.
      if (that.changedFlags.get(0)) {
        object.setStyle();
      }
    }
    if (changedFlags.get(1)) {
      if (that.changedFlags.get(1)) {
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
          object.setText(text.toString(object.getContext()));
        }
      } else {
        object.setText(text.toString(object.getContext()));
      }
    } else {
      if (that.changedFlags.get(1)) {
        object.setText();
      }
    }
  }

  @Override
  public LifeIndexPageBizTypeItemView buildView(ViewGroup parent) {
    LifeIndexPageBizTypeItemView v = new LifeIndexPageBizTypeItemView(parent.getContext());
    // The view is built in code at full width and wrapped height, so no layout resource is
    // involved.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  public LifeIndexPageBizTypeItemViewModel_ clickListener(
      @Nullable OnModelClickListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> clickListener) {
    // The flag is set even for null, so bind passes null to setClickListener instead of calling
    // clearClickListener.
    changedFlags.set(2);
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void handlePostBind(LifeIndexPageBizTypeItemView object, int position) {
    OnModelBoundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates this model during binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LifeIndexPageBizTypeItemView object, int position) {
    // Fails if the model was mutated after being added to a controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LifeIndexPageBizTypeItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LifeIndexPageBizTypeItemViewModel_ id(
      @androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LifeIndexPageBizTypeItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public LifeIndexPageBizTypeItemViewModel_ style(@NotNull LifeBizTypeItemViewStyle style) {
    // Null is rejected at runtime despite the annotation. Through this setter, bit 0 is never set
    // alongside a null style.
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null");
    }
    // The check comes before the flag and onMutation, so a rejected call leaves the model
    // unchanged.
    changedFlags.set(0);
    onMutation();
    this.style = style;
    return this;
  }

  public LifeIndexPageBizTypeItemViewModel_ text(
      @androidx.annotation.Nullable CharSequence text) {
    onMutation();
    changedFlags.set(1);
    this.text.setValue(text);
    return this;
  }

  @Override
  public void unbind(LifeIndexPageBizTypeItemView object) {
    super.unbind(object);
    OnModelUnboundListener<LifeIndexPageBizTypeItemViewModel_, LifeIndexPageBizTypeItemView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Cleared after the unbound callback, so a recycled view keeps no click handler from this row.
    object.setClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final LifeIndexPageBizTypeItemView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LifeIndexPageBizTypeItemView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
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
    if (!(o instanceof LifeIndexPageBizTypeItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LifeIndexPageBizTypeItemViewModel_ that = (LifeIndexPageBizTypeItemViewModel_) o;
    // Listeners are compared by presence only. Replacing one non-null listener with another leaves
    // two models equal.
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
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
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
    result = 31 * result + (style != null ? style.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LifeIndexPageBizTypeItemViewModel_{"
        + "style_LifeBizTypeItemViewStyle=" + style
        + ", text_StringAttributeData=" + text
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
