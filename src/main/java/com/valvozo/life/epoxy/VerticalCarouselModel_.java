package com.valvozo.life.epoxy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valvozo.business.bean.Padding;
import com.valvozo.business.bean.PaddingDp;

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// @formatter:off
public class VerticalCarouselModel_ extends EpoxyModel<VerticalCarousel> implements GeneratedModel<VerticalCarousel> {
  /**
   * Model for a VerticalCarousel built in code. The four listeners take part in equals and
   * hashCode only by whether they are set.
   */
  public OnModelBoundListener<VerticalCarouselModel_, VerticalCarousel> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<VerticalCarouselModel_, VerticalCarousel> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<VerticalCarouselModel_, VerticalCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<VerticalCarouselModel_, VerticalCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit per setter, indices 0 to 14, recording which were called. Bind uses it to pick
   * one value out of each group of alternatives.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(15);
  public boolean scrollable_Boolean;
  @Nullable
  public Drawable background_Drawable = null;
  public int itemSpacingPx_Int = 0;
  public int backgroundColor_Int = 0;
  public int backgroundResource_Int = 0;
  public int updateMargin_Int = 0;
  @NotNull
  public PaddingDp updateMargin_PaddingDp;
  @NotNull
  public Padding updateMargin_Padding;
  public boolean hasFixedSize_Boolean = false;
  public boolean clipToPadding_Boolean = false;
  public boolean nestedScrollingEnabled_Boolean = true;
  public float numViewsToShowOnScreen_Float = 0F;
  public int initialPrefetchItemCount_Int = 0;
  @DimenRes
  public int paddingRes_Int = 0;
  @Dimension(unit = Dimension.DP)
  public int paddingDp_Int = -1;
  @androidx.annotation.Nullable
  public Carousel.Padding padding_Padding = null;
  @NonNull
  public List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // setModels is required. A model added without it fails here rather than at bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(14)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override public VerticalCarousel buildView(ViewGroup parent) {
    VerticalCarousel v = new VerticalCarousel(parent.getContext());
    // Full width, height wrapping the carousel's content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final VerticalCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener runs, so a listener that changes this model is reported against
    // the state taken when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final VerticalCarousel object,
      final int position) {
    // Fails if the model changed after being added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the carousel fills a whole row in a grid.
    return totalSpanCount;
  }

  public VerticalCarouselModel_ setScrollable(boolean scrollable) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field is written, so if it rejects the change (the model is
    // already added to a controller) the field keeps its old value.
    onMutation();
    this.scrollable_Boolean = scrollable;
    return this;
  }

  public VerticalCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public VerticalCarouselModel_ clipToPadding(boolean clipToPadding) {
    onMutation();
    this.clipToPadding_Boolean = clipToPadding;
    return this;
  }

  public VerticalCarouselModel_ nestedScrollingEnabled(boolean nestedScrollingEnabled) {
    onMutation();
    this.nestedScrollingEnabled_Boolean = nestedScrollingEnabled;
    return this;
  }

  public VerticalCarouselModel_ setBackgroundResource(int backgroundResource) {
    // Bits 1, 3 and 4 form one background group. Setting one clears the others and resets their
    // fields, so the last setter called wins.
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    background_Drawable = null;
    assignedAttributes_epoxyGeneratedModel.clear(3);
    backgroundColor_Int = 0;
    onMutation();
    this.backgroundResource_Int = backgroundResource;
    return this;
  }

  public VerticalCarouselModel_ setUpdateMargin(@NotNull PaddingDp updateMargin) {
    // Null is rejected before any bit changes, so a failed call leaves the group untouched.
    if (updateMargin == null) {
      throw new IllegalArgumentException("updateMargin cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    // Bits 5, 6 and 7 form the margin group, handled the same way as the background group.
    assignedAttributes_epoxyGeneratedModel.clear(5);
    updateMargin_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(7);
    updateMargin_Padding = null;
    onMutation();
    this.updateMargin_PaddingDp = updateMargin;
    return this;
  }

  public VerticalCarouselModel_ setPaddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
    // Bits 11, 12 and 13 form the padding group. Clearing a member resets its field to the
    // default, for example paddingRes_Int to 0.
    assignedAttributes_epoxyGeneratedModel.set(12);
    assignedAttributes_epoxyGeneratedModel.clear(11);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(13);
    padding_Padding = null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public VerticalCarouselModel_ setPadding(@androidx.annotation.Nullable Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(13);
    assignedAttributes_epoxyGeneratedModel.clear(11);
    paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(12);
    // Restores -1, the same value the field starts with, so bind's fallback sees the default
    // again.
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public VerticalCarouselModel_ setModels(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before bit 14 is set, so addTo still reports the value as missing.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(14);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public VerticalCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  public VerticalCarouselModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerticalCarouselModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(final VerticalCarousel object) {
    super.bind(object);
    // Within a group the first set bit wins, in the order res, dp, padding. With none set, the dp
    // branch runs with the default -1.
    if (assignedAttributes_epoxyGeneratedModel.get(11)) {
      object.setPaddingRes(paddingRes_Int);
    } else  if (assignedAttributes_epoxyGeneratedModel.get(12)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(13)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setMargin(updateMargin_Int);
    } else  if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setMarginDp(updateMargin_PaddingDp);
    } else if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.setMarginPadding(updateMargin_Padding);
    } else {
      object.setMargin(updateMargin_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setBackground(background_Drawable);
    } else  if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setBackgroundColor(backgroundColor_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setBackgroundResource(backgroundResource_Int);
    } else {
      object.setBackground(background_Drawable);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    object.setClipToPadding(clipToPadding_Boolean);
    object.setNestedScrollingEnabled(nestedScrollingEnabled_Boolean);
    // If setScrollable was never called, the view default (scrollable) is applied, not left as it was.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setScrollable(scrollable_Boolean);
    } else  {
      object.setScrollable();
    }
    // Bits 9 and 10 share a group, and bit 9 is checked first. With neither set,
    // numViewsToShowOnScreen is applied with its default 0F.
    if (assignedAttributes_epoxyGeneratedModel.get(9)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else  if (assignedAttributes_epoxyGeneratedModel.get(10)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setItemSpacingPx(itemSpacingPx_Int);
    object.setModels(models_List);
  }

  @Override
  public void bind(final VerticalCarousel object, EpoxyModel previousModel) {
    // Diffing needs a model of this same class. Any other previous model gets a full bind.
    if (!(previousModel instanceof VerticalCarouselModel_)) {
      bind(object);
      return;
    }
    VerticalCarouselModel_ that = (VerticalCarouselModel_) previousModel;
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(11)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else  if (assignedAttributes_epoxyGeneratedModel.get(12)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(13)) {
      // Compare against the previous padding only when it was set through this same setter.
      // Otherwise the view may still hold a padding from another setter, so it is always applied,
      // even when both values are null.
      if (that.assignedAttributes_epoxyGeneratedModel.get(13)) {
        if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(11)
        || that.assignedAttributes_epoxyGeneratedModel.get(12)
        || that.assignedAttributes_epoxyGeneratedModel.get(13)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (updateMargin_Int != that.updateMargin_Int) {
        object.setMargin(updateMargin_Int);
      }
    } else  if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
        if ((updateMargin_PaddingDp != null) ? !updateMargin_PaddingDp.equals(that.updateMargin_PaddingDp) : that.updateMargin_PaddingDp != null) {
          object.setMarginDp(updateMargin_PaddingDp);
        }
      } else {
        object.setMarginDp(updateMargin_PaddingDp);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(7)) {
        if ((updateMargin_Padding != null) ? !updateMargin_Padding.equals(that.updateMargin_Padding) : that.updateMargin_Padding != null) {
          object.setMarginPadding(updateMargin_Padding);
        }
      } else {
        object.setMarginPadding(updateMargin_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(5)
        || that.assignedAttributes_epoxyGeneratedModel.get(6)
        || that.assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.setMargin(updateMargin_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Drawables are compared only for being null or non-null. Replacing one non-null drawable
      // with another is not reapplied here, matching equals and hashCode.
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1) || (background_Drawable == null) != (that.background_Drawable == null)) {
        object.setBackground(background_Drawable);
      }
    } else  if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (backgroundColor_Int != that.backgroundColor_Int) {
        object.setBackgroundColor(backgroundColor_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (backgroundResource_Int != that.backgroundResource_Int) {
        object.setBackgroundResource(backgroundResource_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)
        || that.assignedAttributes_epoxyGeneratedModel.get(3)
        || that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setBackground(background_Drawable);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    if (clipToPadding_Boolean != that.clipToPadding_Boolean) {
      object.setClipToPadding(clipToPadding_Boolean);
    }
    if (nestedScrollingEnabled_Boolean != that.nestedScrollingEnabled_Boolean) {
      object.setNestedScrollingEnabled(nestedScrollingEnabled_Boolean);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (scrollable_Boolean != that.scrollable_Boolean) {
        object.setScrollable(scrollable_Boolean);
      }
    } else  if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setScrollable();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(9)) {
      // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else  if (assignedAttributes_epoxyGeneratedModel.get(10)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(9)
        || that.assignedAttributes_epoxyGeneratedModel.get(10)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    if (itemSpacingPx_Int != that.itemSpacingPx_Int) {
      object.setItemSpacingPx(itemSpacingPx_Int);
    }
    // List.equals compares element by element, so a new list holding equal models does not rebind
    // the inner models.
    if ((models_List != null) ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public void unbind(VerticalCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The unbound listener sees the view before it is cleared.
    object.clear();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VerticalCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    VerticalCarouselModel_ that = (VerticalCarouselModel_) o;
    // Listeners count only as present or absent, so swapping one listener for another does not
    // change equality.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (scrollable_Boolean != that.scrollable_Boolean) {
      return false;
    }
    if ((background_Drawable == null) != (that.background_Drawable == null)) {
      return false;
    }
    if (itemSpacingPx_Int != that.itemSpacingPx_Int) {
      return false;
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (backgroundResource_Int != that.backgroundResource_Int) {
      return false;
    }
    if (updateMargin_Int != that.updateMargin_Int) {
      return false;
    }
    if ((updateMargin_PaddingDp != null) ? !updateMargin_PaddingDp.equals(that.updateMargin_PaddingDp) : that.updateMargin_PaddingDp != null) {
      return false;
    }
    if ((updateMargin_Padding != null) ? !updateMargin_Padding.equals(that.updateMargin_Padding) : that.updateMargin_Padding != null) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (clipToPadding_Boolean != that.clipToPadding_Boolean || nestedScrollingEnabled_Boolean != that.nestedScrollingEnabled_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if ((models_List != null) ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (scrollable_Boolean ? 1 : 0);
    result = 31 * result + (background_Drawable != null ? 1 : 0);
    result = 31 * result + itemSpacingPx_Int;
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + backgroundResource_Int;
    result = 31 * result + updateMargin_Int;
    result = 31 * result + (updateMargin_PaddingDp != null ? updateMargin_PaddingDp.hashCode() : 0);
    result = 31 * result + (updateMargin_Padding != null ? updateMargin_Padding.hashCode() : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    result = 31 * result + (clipToPadding_Boolean ? 1 : 0);
    result = 31 * result + (nestedScrollingEnabled_Boolean ? 1 : 0);
    // Both +0.0F and -0.0F hash to 0, while equals tells them apart through Float.compare. That is
    // allowed, since unequal models may share a hash. For example, 1.5F contributes
    // floatToIntBits(1.5F) = 0x3FC00000.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerticalCarouselModel_{"
        + "scrollable_Boolean=" + scrollable_Boolean
        + ", background_Drawable=" + background_Drawable
        + ", itemSpacingPx_Int=" + itemSpacingPx_Int
        + ", backgroundColor_Int=" + backgroundColor_Int
        + ", backgroundResource_Int=" + backgroundResource_Int
        + ", updateMargin_Int=" + updateMargin_Int
        + ", updateMargin_PaddingDp=" + updateMargin_PaddingDp
        + ", updateMargin_Padding=" + updateMargin_Padding
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // Returns 0, not a layout id, since getDefaultLayout always throws.
    return 0;
  }
}
