package com.valvozo.business.epoxy;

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
 * Model for BusinessIconItemView. The assignedAttributes_Epoxy bits decide whether bind applies a
 * value or calls the view's reset method.
 */
public class BusinessIconItemViewModel_ extends EpoxyModel<BusinessIconItemView> implements GeneratedModel<BusinessIconItemView> {
  public OnModelBoundListener<BusinessIconItemViewModel_, BusinessIconItemView> onModelBoundListener_Epoxy;

  public OnModelUnboundListener<BusinessIconItemViewModel_, BusinessIconItemView> onModelUnboundListener_Epoxy;

  public OnModelVisibilityStateChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> onModelVisibilityStateChangedListener_Epoxy;

  public OnModelVisibilityChangedListener<BusinessIconItemViewModel_, BusinessIconItemView> onModelVisibilityChangedListener_Epoxy;

  /**
   * Bit layout: 1 update width, 2 image string, 3 image resource, 4 padding, 5 bottom margin, 6
   * top margin, 7 title visibility, 8 text. Bits 2 and 3 are exclusive. No bit tracks the icon
   * width percent, which every full bind applies whatever its value.
   */
  public final BitSet assignedAttributes_Epoxy = new BitSet(10);

  /**
   * Null is a valid value and is forwarded to the view as is.
   */
  @Nullable
  public Float iconWidthPercent_Float = null;


  /**
   * These primitives start at 0 or false. Whether they were assigned is read from the bits, not
   * the value, so an explicit 0 differs from unset.
   */
  public int updateWidth_Int;

  @Nullable
  public String image_String = null;


  public int imageRes_Int = 0;

  public int paddingDp_Int;

  public int marginBottomDp_Int;

  public int marginTopDp_Int;

  public boolean titleVisible_Boolean;

  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener iconClickListener_OnClickListener = null;

  @Override
  public BusinessIconItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Several numbers are combined into a single model id.
   */
  public BusinessIconItemViewModel_ setIds(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  public BusinessIconItemViewModel_ iconWidthPercent(@Nullable Float iconWidthPercent_Float) {
    onMutation();
    this.iconWidthPercent_Float = iconWidthPercent_Float;
    return this;
  }

  public BusinessIconItemViewModel_ setUpdateWidth(int updateWidth_Int) {
    assignedAttributes_Epoxy.set(1);
    onMutation();
    this.updateWidth_Int = updateWidth_Int;
    return this;
  }

  /**
   * Selects the string source, clears the resource choice and resets imageRes_Int to 0. Null is
   * stored with bit 2 set, so bind still calls setImage with null.
   */
  public BusinessIconItemViewModel_ setImage(@Nullable String image_String) {
    assignedAttributes_Epoxy.set(2);
    assignedAttributes_Epoxy.clear(3);
    imageRes_Int = 0;
    onMutation();
    this.image_String = image_String;
    return this;
  }

  public BusinessIconItemViewModel_ setPaddingDp(int paddingDp_Int) {
    assignedAttributes_Epoxy.set(4);
    onMutation();
    this.paddingDp_Int = paddingDp_Int;
    return this;
  }

  public BusinessIconItemViewModel_ setMarginBottomDp(int marginBottomDp_Int) {
    assignedAttributes_Epoxy.set(5);
    onMutation();
    this.marginBottomDp_Int = marginBottomDp_Int;
    return this;
  }

  public BusinessIconItemViewModel_ setMarginTopDp(int marginTopDp_Int) {
    assignedAttributes_Epoxy.set(6);
    onMutation();
    this.marginTopDp_Int = marginTopDp_Int;
    return this;
  }

  public BusinessIconItemViewModel_ setTitleVisible(boolean titleVisible_Boolean) {
    assignedAttributes_Epoxy.set(7);
    onMutation();
    this.titleVisible_Boolean = titleVisible_Boolean;
    return this;
  }

  public BusinessIconItemViewModel_ setText(
      @androidx.annotation.Nullable CharSequence text) {
    onMutation();
    assignedAttributes_Epoxy.set(8);
    text_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * The model-aware listener is wrapped into a plain View.OnClickListener for the view. Passing
   * null clears it.
   */
  public BusinessIconItemViewModel_ setIconClickListener(
      @Nullable OnModelClickListener<BusinessIconItemViewModel_, BusinessIconItemView> iconClickListener_OnClickListener) {
    onMutation();
    if (iconClickListener_OnClickListener == null) {
      this.iconClickListener_OnClickListener = null;
    } else {
      this.iconClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(iconClickListener_OnClickListener);
    }
    return this;
  }

  @Override
  public BusinessIconItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BusinessIconItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BusinessIconItemView object) {
    super.bind(object);
    // Applied on every full bind, so a recycled view never keeps another model's listener.
    object.setIconClickListener(iconClickListener_OnClickListener);
    if (assignedAttributes_Epoxy.get(1)) {
      object.setUpdateWidth(updateWidth_Int);
    }    else {
      object.setUpdateWidth();
    }
    if (assignedAttributes_Epoxy.get(2)) {
      object.setImage(image_String);
    }    else if (assignedAttributes_Epoxy.get(3)) {
      object.setImageRes(imageRes_Int);
    }    else {
        // Neither source was assigned, so the image string is passed in its default state.
        object.setImage(image_String);
    }
    if (assignedAttributes_Epoxy.get(5)) {
      object.setMarginBottomDp(marginBottomDp_Int);
    }    else {
      object.setMarginBottomDp();
    }
    if (assignedAttributes_Epoxy.get(6)) {
      object.setMarginTopDp(marginTopDp_Int);
    }    else {
      object.setMarginTopDp();
    }
    // Padding is applied after both margins in every full bind.
    if (assignedAttributes_Epoxy.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }    else {
      object.setPaddingDp();
    }
    if (assignedAttributes_Epoxy.get(7)) {
      object.setTvVisible(titleVisible_Boolean);
    }    else {
      object.setTvVisible();
    }
    object.setIconWidthPercent(iconWidthPercent_Float);
    if (assignedAttributes_Epoxy.get(8)) {
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }    else {
      object.setText();
    }
  }

  // Applies only the attributes that differ from the previously bound model.
  @Override
  public void bind(final BusinessIconItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BusinessIconItemViewModel_)) {
      bind(object);
      return;
    }
    BusinessIconItemViewModel_ that = (BusinessIconItemViewModel_) previousModel;
    super.bind(object);
    // The listener counts only by null-ness. Swapping one non-null listener for another does not
    // rebind it here.
    if ((this.iconClickListener_OnClickListener == null) != (that.iconClickListener_OnClickListener == null)) {
        object.setIconClickListener(iconClickListener_OnClickListener);
    }
    if (assignedAttributes_Epoxy.get(1)) {
      if (updateWidth_Int != that.updateWidth_Int) {
      object.setUpdateWidth(updateWidth_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(1)) {
      object.setUpdateWidth();
    }
    if (assignedAttributes_Epoxy.get(2)) {
      if (that.assignedAttributes_Epoxy.get(2)) {
        if ((image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)) {
        object.setImage(image_String);
        }
      }      else {
      object.setImage(image_String);
      }
    }    else if (assignedAttributes_Epoxy.get(3)) {
      if (imageRes_Int != that.imageRes_Int) {
      object.setImageRes(imageRes_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(2) || that.assignedAttributes_Epoxy.get(3)) {
        object.setImage(image_String);
    }
    if (assignedAttributes_Epoxy.get(5)) {
      if (marginBottomDp_Int != that.marginBottomDp_Int) {
      object.setMarginBottomDp(marginBottomDp_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(5)) {
      object.setMarginBottomDp();
    }
    if (assignedAttributes_Epoxy.get(6)) {
      if (marginTopDp_Int != that.marginTopDp_Int) {
      object.setMarginTopDp(marginTopDp_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(6)) {
      object.setMarginTopDp();
    }
    if (assignedAttributes_Epoxy.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
      object.setPaddingDp(paddingDp_Int);
      }
    }    else if (that.assignedAttributes_Epoxy.get(4)) {
      object.setPaddingDp();
    }
    if (assignedAttributes_Epoxy.get(7)) {
      if (titleVisible_Boolean != that.titleVisible_Boolean) {
      object.setTvVisible(titleVisible_Boolean);
      }
    }    else if (that.assignedAttributes_Epoxy.get(7)) {
      object.setTvVisible();
    }
    // Compared with Float.equals on every diff, independent of any bit. Two nulls count as
    // unchanged.
    if ((iconWidthPercent_Float != null ? !iconWidthPercent_Float.equals(that.iconWidthPercent_Float) : that.iconWidthPercent_Float != null)) {
    object.setIconWidthPercent(iconWidthPercent_Float);
    }
    if (assignedAttributes_Epoxy.get(8)) {
      if (that.assignedAttributes_Epoxy.get(8)) {
        if ((text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null)) {
        object.setText(text_StringAttributeData.toString(object.getContext()));
        }
      }      else {
      object.setText(text_StringAttributeData.toString(object.getContext()));
      }
    }    else if (that.assignedAttributes_Epoxy.get(8)) {
      object.setText();
    }
  }

  @Override
  public void handlePostBind(final BusinessIconItemView object, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BusinessIconItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, object);
    }
    // Drops the listener so the recycled view holds no reference to this model's callback.
    object.setIconClickListener(null);
  }

  @Override
  public BusinessIconItemView buildView(ViewGroup parent) {
    BusinessIconItemView view = new BusinessIconItemView(parent.getContext());
    // Full width; height follows the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {return true;}
    // The click listener counts only by presence, matching hashCode.
    if (!(o instanceof BusinessIconItemViewModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    BusinessIconItemViewModel_ that = (BusinessIconItemViewModel_) o;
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
    if (iconWidthPercent_Float != null ? !iconWidthPercent_Float.equals(that.iconWidthPercent_Float) : that.iconWidthPercent_Float != null) {
      return false;
    }
    if (updateWidth_Int != that.updateWidth_Int) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    if (imageRes_Int != that.imageRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (marginBottomDp_Int != that.marginBottomDp_Int) {
      return false;
    }
    if (marginTopDp_Int != that.marginTopDp_Int) {
      return false;
    }
    if (titleVisible_Boolean != that.titleVisible_Boolean) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    if ((iconClickListener_OnClickListener == null) != (that.iconClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (iconWidthPercent_Float != null ? iconWidthPercent_Float.hashCode() : 0);
    result = 31 * result + updateWidth_Int;
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    result = 31 * result + imageRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + marginBottomDp_Int;
    result = 31 * result + marginTopDp_Int;
    result = 31 * result + (titleVisible_Boolean ? 1 : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (iconClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BusinessIconItemViewModel_{" +
        "iconWidthPercent_Float=" + iconWidthPercent_Float +
        ", updateWidth_Int=" + updateWidth_Int +
        ", image_String=" + image_String +
        ", imageRes_Int=" + imageRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", marginBottomDp_Int=" + marginBottomDp_Int +
        ", marginTopDp_Int=" + marginTopDp_Int +
        ", titleVisible_Boolean=" + titleVisible_Boolean +
        ", text_StringAttributeData=" + text_StringAttributeData +
        ", iconClickListener_OnClickListener=" + iconClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // View state is saved when the view is recycled and restored for a model with the same id.
    return true;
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
    return 0;
  }
}
