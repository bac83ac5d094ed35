package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

/**
 * Model for BusinessEmptyLayout. Each setter records in assignedAttributes_Epoxy which attribute
 * was assigned, so bind either applies that value or falls back to the view's reset or default.
 * The image and background attributes each form a one-of group.
 */
public class BusinessEmptyLayoutModel_ extends EpoxyModel<BusinessEmptyLayout> implements GeneratedModel<BusinessEmptyLayout> {
  public OnModelBoundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelBoundListener_Epoxy;

  public OnModelUnboundListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelUnboundListener_Epoxy;

  public OnModelVisibilityStateChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelVisibilityStateChangedListener_Epoxy;

  public OnModelVisibilityChangedListener<BusinessEmptyLayoutModel_, BusinessEmptyLayout> onModelVisibilityChangedListener_Epoxy;

  /**
   * Bit layout: 0 image resource, 1 image URL, 2 image drawable, 3 background drawable, 4
   * background color, 5 background resource, 6 text, 7 desc. Within bits 0–2 and within bits 3–5,
   * at most one bit should be set at a time.
   */
  public final BitSet assignedAttributes_Epoxy = new BitSet(8);

  @Nullable
  public Drawable image_Drawable = null;


  public int imageResource_Int = 0;

  @Nullable
  public String imageUrl_String = null;

  @Nullable
  public Drawable background_Drawable = null;


  public int backgroundColor_Int = 0;

  public int backgroundResource_Int = 0;

  /**
   * Kept in StringAttributeData so the text is resolved against the view's Context only at bind
   * time. The holder itself is never null, even when no text is assigned.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData desc_StringAttributeData = new StringAttributeData(null);

  @Override
  public BusinessEmptyLayoutModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The key is turned into the model id, so two models with equal keys get the same id.
   */
  public BusinessEmptyLayoutModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Choosing a resource clears the URL and drawable choices and nulls the drawable. This keeps
   * bits 0–2 exclusive, so bind picks exactly one image source.
   */
  public BusinessEmptyLayoutModel_ setImageResource(int imageResource_Int) {
    assignedAttributes_Epoxy.set(0);
    assignedAttributes_Epoxy.clear(1);
    imageUrl_String = null;
    assignedAttributes_Epoxy.clear(2);
    image_Drawable = null;
    onMutation();
      this.imageResource_Int = imageResource_Int;
    return this;
  }

  /**
   * Same one-of rule for the background: the resource wins by clearing the drawable and the color,
   * and the color goes back to 0.
   */
  public BusinessEmptyLayoutModel_ setBackgroundResource(int backgroundResource_Int) {
    assignedAttributes_Epoxy.set(5);
    assignedAttributes_Epoxy.clear(3);
    background_Drawable = null;
    assignedAttributes_Epoxy.clear(4);
    backgroundColor_Int = 0;
    onMutation();
        this.backgroundResource_Int = backgroundResource_Int;
    return this;
  }

  /**
   * Null is accepted. Bit 6 is set even for null, so bind calls setText rather than resetText.
   */
  public BusinessEmptyLayoutModel_ setText(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    assignedAttributes_Epoxy.set(6);
    text_StringAttributeData.setValue(text);
    return this;
  }

  public BusinessEmptyLayoutModel_ setDesc(@androidx.annotation.Nullable CharSequence desc) {
    onMutation();
    assignedAttributes_Epoxy.set(7);
    desc_StringAttributeData.setValue(desc);
    return this;
  }

  @Override
  public BusinessEmptyLayoutModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's hash so the pre-bind and post-bind checks can
    // detect later mutation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BusinessEmptyLayout object, final int position) {
    // Under debug validation, this fails if the hash no longer matches the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BusinessEmptyLayout object) {
    super.bind(object);
    // Bits are tested in order, so within each group the first set bit wins. The setters above
    // leave at most one set.
    if (assignedAttributes_Epoxy.get(0)) {
      object.setImageResource(imageResource_Int);
    }    else if (assignedAttributes_Epoxy.get(1)) {
      object.setImageUrl(imageUrl_String);
    }    else if (assignedAttributes_Epoxy.get(2)) {
      object.setImageDrawable(image_Drawable);
    }    else {
        // With no image source assigned, the drawable field is passed as it stands, which is null
        // unless assigned directly.
        object.setImageDrawable(image_Drawable);
    }
    if (assignedAttributes_Epoxy.get(3)) {
      object.setBackground(background_Drawable);
    }    else if (assignedAttributes_Epoxy.get(4)) {
      object.setBackgroundColor(backgroundColor_Int);
    }    else if (assignedAttributes_Epoxy.get(5)) {
      object.setBackgroundResource(backgroundResource_Int);
    }    else {
        // With no background source assigned, the drawable field is passed as it stands.
        object.setBackground(background_Drawable);
    }
    if (assignedAttributes_Epoxy.get(6)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }    else {
      object.setText();
    }
    if (assignedAttributes_Epoxy.get(7)) {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
    }    else {
      object.setDesc();
    }
  }

  // Applies only the attributes that differ from the previously bound model.
  @Override
  public void bind(final BusinessEmptyLayout object, EpoxyModel previousModel) {
    // Any other model type gives nothing to diff against, so every attribute is bound in full.
    if (!(previousModel instanceof BusinessEmptyLayoutModel_)) {
      bind(object);
      return;
    }
    BusinessEmptyLayoutModel_ that = (BusinessEmptyLayoutModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_Epoxy.get(0)) {
      if (imageResource_Int != that.imageResource_Int) {
      object.setImageResource(imageResource_Int);
      }
    }    else if (assignedAttributes_Epoxy.get(1)) {
      if (that.assignedAttributes_Epoxy.get(1)) {
        if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
        object.setImageUrl(imageUrl_String);
        }
      }      else {
      object.setImageUrl(imageUrl_String);
      }
    }    else if (assignedAttributes_Epoxy.get(2)) {
      // Drawables are compared only by null-ness. Replacing one non-null drawable with another
      // does not rebind the image.
      if (!that.assignedAttributes_Epoxy.get(2) || (image_Drawable == null) != (that.image_Drawable == null)) {
      object.setImageDrawable(image_Drawable);
      }
    }    else if (that.assignedAttributes_Epoxy.get(0) || that.assignedAttributes_Epoxy.get(1) || that.assignedAttributes_Epoxy.get(2)) {
        object.setImageDrawable(image_Drawable);
    }
    if (assignedAttributes_Epoxy.get(3)) {
      // Same null-ness-only comparison as the image drawable.
      if (!that.assignedAttributes_Epoxy.get(3) || (background_Drawable == null) != (that.background_Drawable == null)) {
      object.setBackground(background_Drawable);
      }
    }    else if (assignedAttributes_Epoxy.get(4)) {
      if (backgroundColor_Int != that.backgroundColor_Int) {
      object.setBackgroundColor(backgroundColor_Int);
      }
    }    else if (assignedAttributes_Epoxy.get(5)) {
      if (backgroundResource_Int != that.backgroundResource_Int) {
      object.setBackgroundResource(backgroundResource_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(3) || that.assignedAttributes_Epoxy.get(4) || that.assignedAttributes_Epoxy.get(5)) {
        object.setBackground(background_Drawable);
    }
    if (assignedAttributes_Epoxy.get(6)) {
      // Text is compared only when the previous model also assigned it. Otherwise it is always
      // applied, because the view may still hold reset state.
      if (that.assignedAttributes_Epoxy.get(6)) {
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
        object.setText(text_StringAttributeData.toString(object.getContext()));
        }
      }      else {
      object.setText(text_StringAttributeData.toString(object.getContext()));
      }
    }    else if (that.assignedAttributes_Epoxy.get(6)) {
      object.setText();
    }
    if (assignedAttributes_Epoxy.get(7)) {
      if (that.assignedAttributes_Epoxy.get(7)) {
        if ((desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null)) {
        object.setDesc(desc_StringAttributeData.toString(object.getContext()));
        }
      }      else {
      object.setDesc(desc_StringAttributeData.toString(object.getContext()));
      }
    }    else if (that.assignedAttributes_Epoxy.get(7)) {
      object.setDesc();
    }
  }

  @Override
  public void handlePostBind(final BusinessEmptyLayout object, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BusinessEmptyLayout object) {
    super.unbind(object);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, object);
    }
  }

  @Override
  public BusinessEmptyLayout buildView(ViewGroup parent) {
    BusinessEmptyLayout view = new BusinessEmptyLayout(parent.getContext());
    // Fills the parent in both directions.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners and drawables count only by null-ness. This matches hashCode and the diff in
    // bind(object, previousModel).
    if (this == o) {return true;}
    if (!(o instanceof BusinessEmptyLayoutModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    BusinessEmptyLayoutModel_ that = (BusinessEmptyLayoutModel_) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (imageResource_Int != that.imageResource_Int) {
      return false;
    }
    if (imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null) {
      return false;
    }
    if ((image_Drawable == null) != (that.image_Drawable == null)) {
      return false;
    }
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    if (desc_StringAttributeData != null ? !desc_StringAttributeData.equals(that.desc_StringAttributeData) : that.desc_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field. Changing one without the other breaks diffing and the debug
    // state checks.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + imageResource_Int;
    result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
    result = 31 * result + (image_Drawable != null ? 1 : 0);
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (desc_StringAttributeData != null ? desc_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BusinessEmptyLayoutModel_{" +
        "imageResource_Int=" + imageResource_Int +
        ", imageUrl_String=" + imageUrl_String +
        ", imageDrawable_Drawable=" + image_Drawable +
        ", background_Drawable=" + background_Drawable +
        ", backgroundColor_Int=" + backgroundColor_Int +
        ", backgroundResource_Int=" + backgroundResource_Int +
        ", text_StringAttributeData=" + text_StringAttributeData +
        ", desc_StringAttributeData=" + desc_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row in a grid.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is constructed in buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // 0 leaves the view type to be assigned per model class.
    return 0;
  }
}
