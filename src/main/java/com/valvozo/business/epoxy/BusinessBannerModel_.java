package com.valvozo.business.epoxy;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valvozo.business.bean.DesignImageLayoutOptionBean;

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model for a BusinessBanner row. changedProperties records which optional attributes were set
 * explicitly, and bind uses it to decide between applying a value and resetting the view.
 */
public class BusinessBannerModel_ extends EpoxyModel<BusinessBanner> implements GeneratedModel<BusinessBanner> {
    public OnModelBoundListener<BusinessBannerModel_, BusinessBanner> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BusinessBannerModel_, BusinessBanner> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<BusinessBannerModel_, BusinessBanner> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<BusinessBannerModel_, BusinessBanner> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bits 0, 1 and 3 form the background image group (res, url, drawable), and bits 7, 8 and 9
     * form the background group (drawable, color, resource). The shown setters keep at most one
     * bit of each group set. Bit 5 is auto turning, 6 banner data, 10 and 11 the dot colors, 12
     * the data key and 13 the page listener.
     */
    public final BitSet changedProperties = new BitSet(15);
    public int backgroundImageRes_Int = 0;
    @Nullable
    public String backgroundImageUrl_String = null;
    @Nullable
    public DesignImageLayoutOptionBean layout_DesignImageLayoutOptionBean = null;
    @Nullable
    public Drawable backgroundImage_Drawable = null;
    public int backgroundTint_Int = 0;
    public boolean bannerAutoTurning_Boolean;
    @NotNull
    public List<? extends EpoxyModel<?>> bannerData_List;
    @Nullable
    public Drawable background_Drawable = null;
    public int backgroundColor_Int = 0;
    public int backgroundResource_Int = 0;
    public int dotsIndicatorSelectColor_Int;
    public int dotsIndicatorUnselectedColor_Int;
    @Nullable
    public String changeListener_String = null;
    @Nullable
    public BusinessBanner.BusinessBannerPageChangeListener onBannerChangeListener_BusinessBannerPageChangeListener = null;
    @Nullable
    public LifecycleOwner addLifecycleOwner_LifecycleOwner = null;

    public BusinessBannerModel_() {
    }

    /**
     * Full bind, used for a new or recycled view. Every attribute is either applied or reset, so
     * no value from an earlier model stays on the view.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(BusinessBanner object) {
        super.bind(object);
        if (this.changedProperties.get(10)) {
            object.setDotsIndicatorSelectColor(this.dotsIndicatorSelectColor_Int);
        } else {
            object.setDotsIndicatorSelectColor();
        }
        if (this.changedProperties.get(5)) {
            object.setBannerAutoTurning(this.bannerAutoTurning_Boolean);
        } else {
            object.setBannerAutoTurning();
        }
        if (this.changedProperties.get(11)) {
            object.setDotsIndicatorUnselectedColor(this.dotsIndicatorUnselectedColor_Int);
        } else {
            object.setDotsIndicatorUnselectedColor();
        }
        if (this.changedProperties.get(12)) {
            object.setDataKey(this.changeListener_String);
        } else {
            object.setDataKey();
        }
        if (this.changedProperties.get(13)) {
            object.setPageChangeListener(this.onBannerChangeListener_BusinessBannerPageChangeListener);
        } else {
            object.setPageChangeListener();
        }
        // The first set bit of the image group wins. With none set, the drawable field (null
        // unless assigned) is applied, which clears any earlier image.
        if (this.changedProperties.get(0)) {
            object.setBackgroundImageRes(this.backgroundImageRes_Int);
        } else if (this.changedProperties.get(1)) {
            object.setBackgroundImageUrl(this.backgroundImageUrl_String);
        } else if (this.changedProperties.get(3)) {
            object.setBackgroundImage(this.backgroundImage_Drawable);
        } else {
            object.setBackgroundImage(this.backgroundImage_Drawable);
        }
        // Same rule as the image group: with no bit set, the background is replaced by the
        // drawable field.
        if (this.changedProperties.get(7)) {
            object.setBackground(this.background_Drawable);
        } else if (this.changedProperties.get(8)) {
            object.setBackgroundColor(this.backgroundColor_Int);
        } else if (this.changedProperties.get(9)) {
            object.setBackgroundResource(this.backgroundResource_Int);
        } else {
            object.setBackground(this.background_Drawable);
        }
        if (this.changedProperties.get(6)) {
            object.setBannerData(this.bannerData_List);
        } else {
            object.setBannerData();
        }
        // These three have no tracking bit and are always applied.
        object.setLayout(this.layout_DesignImageLayoutOptionBean);
        object.bindLifecycle(this.addLifecycleOwner_LifecycleOwner);
        object.setBackgroundTint(this.backgroundTint_Int);
    }

    /**
     * Diff bind that touches only attributes differing from the previously bound model. A previous
     * model of another type falls back to a full bind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(BusinessBanner object, EpoxyModel model) {
        if (!(model instanceof BusinessBannerModel_)) {
            this.bind(object);
            return;
        }
        BusinessBannerModel_ businessBannerModel_ = (BusinessBannerModel_)model;
        super.bind(object);
        // If set here and the value differs, apply it. If set only on the previous model, reset to
        // the default. If set on neither, the view already holds the default.
        if (this.changedProperties.get(10)) {
            if (this.dotsIndicatorSelectColor_Int != businessBannerModel_.dotsIndicatorSelectColor_Int) {
                object.setDotsIndicatorSelectColor(this.dotsIndicatorSelectColor_Int);
            }
        }
        else if (businessBannerModel_.changedProperties.get(10)) {
            object.setDotsIndicatorSelectColor();
        }
        if (this.changedProperties.get(5)) {
            if (this.bannerAutoTurning_Boolean != businessBannerModel_.bannerAutoTurning_Boolean) {
                object.setBannerAutoTurning(this.bannerAutoTurning_Boolean);
            }
        }
        else if (businessBannerModel_.changedProperties.get(5)) {
            object.setBannerAutoTurning();
        }
        if (this.changedProperties.get(11)) {
            if (this.dotsIndicatorUnselectedColor_Int != businessBannerModel_.dotsIndicatorUnselectedColor_Int) {
                object.setDotsIndicatorUnselectedColor(this.dotsIndicatorUnselectedColor_Int);
            }
        }
        else if (businessBannerModel_.changedProperties.get(11)) {
            object.setDotsIndicatorUnselectedColor();
        }
        if (this.changedProperties.get(12)) {
            if (businessBannerModel_.changedProperties.get(12)) {
                // Null-safe text comparison, so the key is applied again only when the text
                // changes.
                if (this.changeListener_String != null ? !this.changeListener_String.equals(businessBannerModel_.changeListener_String) : businessBannerModel_.changeListener_String != null) {
                    object.setDataKey(this.changeListener_String);
                }
            }
            else {
                object.setDataKey(this.changeListener_String);
            }
        }
        else if (businessBannerModel_.changedProperties.get(12)) {
            object.setDataKey();
        }
        if (this.changedProperties.get(13)) {
            // Listeners are compared only by nullness, so replacing one non-null listener with
            // another does not reach the view.
            if (!businessBannerModel_.changedProperties.get(13) || (this.onBannerChangeListener_BusinessBannerPageChangeListener == null) != (businessBannerModel_.onBannerChangeListener_BusinessBannerPageChangeListener == null)) {
                object.setPageChangeListener(this.onBannerChangeListener_BusinessBannerPageChangeListener);
            }
        }
        else if (businessBannerModel_.changedProperties.get(13)) {
            object.setPageChangeListener();
        }
        if (this.changedProperties.get(0)) {
            if (this.backgroundImageRes_Int != businessBannerModel_.backgroundImageRes_Int) {
                object.setBackgroundImageRes(this.backgroundImageRes_Int);
            }
        }
        else if (this.changedProperties.get(1)) {
            // If the previous model had no URL, apply it unconditionally, since the view may show
            // a res or drawable image.
            if (businessBannerModel_.changedProperties.get(1)) {
                if (this.backgroundImageUrl_String != null ? !this.backgroundImageUrl_String.equals(businessBannerModel_.backgroundImageUrl_String) : businessBannerModel_.backgroundImageUrl_String != null) {
                    object.setBackgroundImageUrl(this.backgroundImageUrl_String);
                }
            }
            else {
                object.setBackgroundImageUrl(this.backgroundImageUrl_String);
            }
        }
        else if (this.changedProperties.get(3)) {
            if (!businessBannerModel_.changedProperties.get(3) || (this.backgroundImage_Drawable == null) != (businessBannerModel_.backgroundImage_Drawable == null)) {
                object.setBackgroundImage(this.backgroundImage_Drawable);
            }
        }
        else if (businessBannerModel_.changedProperties.get(0) || businessBannerModel_.changedProperties.get(1) || businessBannerModel_.changedProperties.get(3)) {
            object.setBackgroundImage(this.backgroundImage_Drawable);
        }
        if (this.changedProperties.get(7)) {
            if (!businessBannerModel_.changedProperties.get(7) || (this.background_Drawable == null) != (businessBannerModel_.background_Drawable == null)) {
                object.setBackground(this.background_Drawable);
            }
        }
        else if (this.changedProperties.get(8)) {
            if (this.backgroundColor_Int != businessBannerModel_.backgroundColor_Int) {
                object.setBackgroundColor(this.backgroundColor_Int);
            }
        }
        else if (this.changedProperties.get(9)) {
            if (this.backgroundResource_Int != businessBannerModel_.backgroundResource_Int) {
                object.setBackgroundResource(this.backgroundResource_Int);
            }
        }
        else if (businessBannerModel_.changedProperties.get(7) || businessBannerModel_.changedProperties.get(8) || businessBannerModel_.changedProperties.get(9)) {
            object.setBackground(this.background_Drawable);
        }
        if (this.changedProperties.get(6)) {
            if (businessBannerModel_.changedProperties.get(6)) {
                if (this.bannerData_List != null ? !this.bannerData_List.equals(businessBannerModel_.bannerData_List) : businessBannerModel_.bannerData_List != null) {
                    object.setBannerData(this.bannerData_List);
                }
            }
            else {
                object.setBannerData(this.bannerData_List);
            }
        }
        else if (businessBannerModel_.changedProperties.get(6)) {
            object.setBannerData();
        }
        // Layout is compared with equals and applied only when it differs, including a change to
        // null.
        if (this.layout_DesignImageLayoutOptionBean != null ? !this.layout_DesignImageLayoutOptionBean.equals(businessBannerModel_.layout_DesignImageLayoutOptionBean) : businessBannerModel_.layout_DesignImageLayoutOptionBean != null) {
            object.setLayout(this.layout_DesignImageLayoutOptionBean);
        }
        // Compared by nullness only; a different non-null owner is not bound again.
        if ((this.addLifecycleOwner_LifecycleOwner == null) != (businessBannerModel_.addLifecycleOwner_LifecycleOwner == null)) {
            object.bindLifecycle(this.addLifecycleOwner_LifecycleOwner);
        }
        if (this.backgroundTint_Int != businessBannerModel_.backgroundTint_Int) {
            object.setBackgroundTint(this.backgroundTint_Int);
        }
    }

    /**
     * The view is built in code with width -1 (match parent) and height -2 (wrap content), so
     * there is no layout resource.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public BusinessBanner buildView(ViewGroup parent) {
        BusinessBanner banner = new BusinessBanner(parent.getContext());
        banner.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return banner;
    }

    /**
     * Runs the bound listener first, then verifies that it did not change the model, then returns
     * the banner to its first page on every bind.
     */
    @Override  // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(BusinessBanner businessBanner, int position) {
        OnModelBoundListener<BusinessBannerModel_, BusinessBanner> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if(boundListener != null) {
            boundListener.onModelBound(this, businessBanner, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        businessBanner.selectFirstPage();
    }

    @Override  // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder holder, BusinessBanner businessBanner, int position) {
        // Fails if the model was changed after it was added to the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BusinessBannerModel_ id(long id) {
        super.id(id);
        return this;
    }

    public BusinessBannerModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Choosing a URL drops the res and drawable choices so that bind cannot pick them. onMutation
     * runs before the field changes, as with every setter here.
     */
    public BusinessBannerModel_ backgroundImageUrl(@Nullable String backgroundImageUrl) {
        this.changedProperties.set(1);
        this.changedProperties.clear(0);
        this.backgroundImageRes_Int = 0;
        this.changedProperties.clear(3);
        this.backgroundImage_Drawable = null;
        this.onMutation();
        this.backgroundImageUrl_String = backgroundImageUrl;
        return this;
    }

    /**
     * Has no tracking bit and accepts null; bind applies it on every full bind.
     */
    public BusinessBannerModel_ layout(@Nullable DesignImageLayoutOptionBean designImageLayoutOptionBean) {
        this.onMutation();
        this.layout_DesignImageLayoutOptionBean = designImageLayoutOptionBean;
        return this;
    }

    /**
     * Null is rejected explicitly, because the annotation alone does not stop it; bit 6 then marks
     * the list as set.
     */
    public BusinessBannerModel_ bannerData(@NotNull List<? extends EpoxyModel<?>> bannerData) {
        if(bannerData == null) {
            throw new IllegalArgumentException("bannerData cannot be null");
        }
        this.changedProperties.set(6);
        this.onMutation();
        this.bannerData_List = bannerData;
        return this;
    }

    /**
     * Choosing a color drops the drawable and resource choices in the background group.
     */
    public BusinessBannerModel_ backgroundColor(int backgroundColor) {
        this.changedProperties.set(8);
        this.changedProperties.clear(7);
        this.background_Drawable = null;
        this.changedProperties.clear(9);
        this.backgroundResource_Int = 0;
        this.onMutation();
        this.backgroundColor_Int = backgroundColor;
        return this;
    }

    @Override
    public BusinessBannerModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void unbind(BusinessBanner businessBanner) {
        super.unbind(businessBanner);
        OnModelUnboundListener<BusinessBannerModel_, BusinessBanner> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, businessBanner);
        }
    }

    @Override  // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Also checks, after adding, that the model stays unchanged while the controller builds.
        addWithDebugValidation(controller);
    }

    /**
     * Drawables, listeners and the lifecycle owner count only by nullness, while strings, layout
     * and the list use equals. changedProperties is not compared.
     */
    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof BusinessBannerModel_)) {
            return false;
        }
        if(!super.equals(other)) {
            return false;
        }
        BusinessBannerModel_ businessBannerModel_ = (BusinessBannerModel_)other;
        if((this.onModelBoundListener_epoxyGeneratedModel == null) != (businessBannerModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (businessBannerModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (businessBannerModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (businessBannerModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if(this.backgroundImageRes_Int != businessBannerModel_.backgroundImageRes_Int) {
            return false;
        }
        if(this.backgroundImageUrl_String == null ? businessBannerModel_.backgroundImageUrl_String != null : !this.backgroundImageUrl_String.equals(businessBannerModel_.backgroundImageUrl_String)) {
            return false;
        }
        if(this.layout_DesignImageLayoutOptionBean == null ? businessBannerModel_.layout_DesignImageLayoutOptionBean != null : !this.layout_DesignImageLayoutOptionBean.equals(businessBannerModel_.layout_DesignImageLayoutOptionBean)) {
            return false;
        }
        if((this.backgroundImage_Drawable == null) != (businessBannerModel_.backgroundImage_Drawable == null)) {
            return false;
        }
        if(this.backgroundTint_Int != businessBannerModel_.backgroundTint_Int) {
            return false;
        }
        if(this.bannerAutoTurning_Boolean != businessBannerModel_.bannerAutoTurning_Boolean) {
            return false;
        }
        if(this.bannerData_List == null ? businessBannerModel_.bannerData_List != null : !this.bannerData_List.equals(businessBannerModel_.bannerData_List)) {
            return false;
        }
        if((this.background_Drawable == null) != (businessBannerModel_.background_Drawable == null)) {
            return false;
        }
        if(this.backgroundColor_Int != businessBannerModel_.backgroundColor_Int) {
            return false;
        }
        if(this.backgroundResource_Int != businessBannerModel_.backgroundResource_Int) {
            return false;
        }
        if(this.dotsIndicatorSelectColor_Int != businessBannerModel_.dotsIndicatorSelectColor_Int) {
            return false;
        }
        if(this.dotsIndicatorUnselectedColor_Int != businessBannerModel_.dotsIndicatorUnselectedColor_Int) {
            return false;
        }
        if(this.changeListener_String == null ? businessBannerModel_.changeListener_String != null : !this.changeListener_String.equals(businessBannerModel_.changeListener_String)) {
            return false;
        }
        if((this.onBannerChangeListener_BusinessBannerPageChangeListener == null) != (businessBannerModel_.onBannerChangeListener_BusinessBannerPageChangeListener == null)) {
            return false;
        }
        return (this.addLifecycleOwner_LifecycleOwner == null) == (businessBannerModel_.addLifecycleOwner_LifecycleOwner == null);
    }

    @Override  // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        // Always throws, because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean shouldSaveViewState() {
        // The banner's view state is saved when its row is recycled and restored on rebind.
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and nullness rules as equals with multiplier 31, so equal models
        // hash alike.
        int listenersHash = (((((super.hashCode() * 0x1F + (this.onModelBoundListener_epoxyGeneratedModel == null ? 0 : 1)) * 0x1F + (this.onModelUnboundListener_epoxyGeneratedModel == null ? 0 : 1)) * 0x1F + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 0x1F + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 0x1F + this.backgroundImageRes_Int) * 0x1F;
        String url = this.backgroundImageUrl_String;
        int urlHash = (listenersHash + (url == null ? 0 : url.hashCode())) * 0x1F;
        DesignImageLayoutOptionBean layoutOption = this.layout_DesignImageLayoutOptionBean;
        int layoutHash = ((((urlHash + (layoutOption == null ? 0 : layoutOption.hashCode())) * 0x1F + (this.backgroundImage_Drawable == null ? 0 : 1)) * 0x1F + this.backgroundTint_Int) * 0x1F + (this.bannerAutoTurning_Boolean ? 1 : 0)) * 0x1F;
        List<? extends EpoxyModel<?>> data = this.bannerData_List;
        int dataHash = ((((((layoutHash + (data == null ? 0 : data.hashCode())) * 0x1F + (this.background_Drawable == null ? 0 : 1)) * 0x1F + this.backgroundColor_Int) * 0x1F + this.backgroundResource_Int) * 0x1F + this.dotsIndicatorSelectColor_Int) * 0x1F + this.dotsIndicatorUnselectedColor_Int) * 0x1F;
        String dataKey = this.changeListener_String;
        return ((dataHash + (dataKey == null ? 0 : dataKey.hashCode())) * 0x1F + (this.onBannerChangeListener_BusinessBannerPageChangeListener == null ? 0 : 1)) * 0x1F + (this.addLifecycleOwner_LifecycleOwner == null ? 0 : 1);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "BusinessBannerModel_{backgroundImageRes_Int=" + this.backgroundImageRes_Int + ", backgroundImageUrl_String=" + this.backgroundImageUrl_String + ", layout_DesignImageLayoutOptionBean=" + this.layout_DesignImageLayoutOptionBean + ", backgroundImage_Drawable=" + this.backgroundImage_Drawable + ", backgroundTint_Int=" + this.backgroundTint_Int + ", bannerAutoTurning_Boolean=" + this.bannerAutoTurning_Boolean + ", bannerData_List=" + this.bannerData_List + ", background_Drawable=" + this.background_Drawable + ", backgroundColor_Int=" + this.backgroundColor_Int + ", backgroundResource_Int=" + this.backgroundResource_Int + ", dotsIndicatorSelectColor_Int=" + this.dotsIndicatorSelectColor_Int + ", dotsIndicatorUnselectedColor_Int=" + this.dotsIndicatorUnselectedColor_Int + ", changeListener_String=" + this.changeListener_String + ", onBannerChangeListener_BusinessBannerPageChangeListener=" + this.onBannerChangeListener_BusinessBannerPageChangeListener + ", addLifecycleOwner_LifecycleOwner=" + this.addLifecycleOwner_LifecycleOwner + "}" + super.toString();
    }
}
