package com.valvozo.life.epoxy;

import android.graphics.drawable.Drawable;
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
import com.valvozo.business.bean.Padding;
import com.valvozo.business.bean.PaddingDp;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model for a TipsView built in code. The background has three mutually exclusive sources and the
 * padding two. g and h pick a setter from the bits, not from which fields are non-null.
 */
public class TipsViewModel_ extends EpoxyModel<TipsView> implements GeneratedModel<TipsView> {
    public OnModelBoundListener<TipsViewModel_, TipsView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<TipsViewModel_, TipsView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<TipsViewModel_, TipsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<TipsViewModel_, TipsView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public @Nullable Drawable background = null;
    public int backgroundColor = 0;
    public int backgroundResId = 0;
    @NotNull
    public Padding padding;
    public @Nullable PaddingDp paddingDp = null;
    public StringAttributeData lText = new StringAttributeData(null);
    public StringAttributeData rText = new StringAttributeData(null);
    public @Nullable View.OnClickListener onClickListener = null;
    // Bits 0-2: background variants, bits 3-4: padding variants
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

    @Override
    public void bind(TipsView object) {
        super.bind(object);
        // Padding wins over PaddingDp. With neither bit set, the view's padding is reset rather
        // than left as it was.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setPadding(padding);
        } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            object.setPaddingDp(paddingDp);
        } else {
            object.setPadding();
        }
        object.setOnClickListener(onClickListener);
        // Both texts are resolved against the view's context on every full apply.
        object.setLText(lText.toString(object.getContext()));
        object.setRText(rText.toString(object.getContext()));
        // Preference order is drawable, then color, then resource. With no bit set, setBackground
        // gets the field, null by default, so an unset model clears the background.
        if (assignedAttributes_epoxyGeneratedModel.get(0)) {
            object.setBackground(background);
        } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            object.setBackgroundColor(backgroundColor);
        } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setBackgroundResource(backgroundResId);
        } else {
            object.setBackground(background);
        }
    }

    @Override
    public void bind(TipsView object, EpoxyModel previousModel) {
        // Any other previous model type gives nothing to compare against, so everything is applied
        // in full.
        if (!(previousModel instanceof TipsViewModel_)) {
            bind(object);
            return;
        }
        TipsViewModel_ that = (TipsViewModel_) previousModel;
        super.bind(object);
        // Switching between Padding and PaddingDp always calls the new setter. Within the same
        // kind, only a value that differs by equals is applied.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
                if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(4)) {
                if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null)) {
                    object.setPaddingDp(paddingDp);
                }
            } else {
                object.setPaddingDp(paddingDp);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4)) {
            object.setPadding();
        }
        // Only a change between having and not having a listener reaches the view. This matches
        // equals, which also compares listeners by presence.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClickListener(onClickListener);
        }
        if ((lText != null ? !lText.equals(that.lText) : that.lText != null)) {
            object.setLText(lText.toString(object.getContext()));
        }
        if ((rText != null ? !rText.equals(that.rText) : that.rText != null)) {
            object.setRText(rText.toString(object.getContext()));
        }
        if (assignedAttributes_epoxyGeneratedModel.get(0)) {
            // Drawables are compared by presence only, as in equals and hashCode. Replacing one
            // non-null drawable with another does not call setBackground here.
            if (!that.assignedAttributes_epoxyGeneratedModel.get(0) || (background == null) != (that.background == null)) {
                object.setBackground(background);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
            if (!that.assignedAttributes_epoxyGeneratedModel.get(1) || backgroundColor != that.backgroundColor) {
                object.setBackgroundColor(backgroundColor);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            if (backgroundResId != that.backgroundResId) {
                object.setBackgroundResource(backgroundResId);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setBackground(background);
        }
    }

    /**
     * Choosing PaddingDp clears bit 3 and nulls padding. Otherwise equals and hashCode, which read
     * both fields, would still see the old Padding.
     */
    public TipsViewModel_ setPaddingDp(@Nullable PaddingDp paddingDp) {
        this.assignedAttributes_epoxyGeneratedModel.set(4);
        this.assignedAttributes_epoxyGeneratedModel.clear(3);
        this.padding = null;
        onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    @Override
    public TipsView buildView(ViewGroup parent) {
        TipsView view = new TipsView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(TipsView object, int position) {
        OnModelBoundListener<TipsViewModel_, TipsView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TipsView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TipsViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public TipsViewModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Clears the drawable and resource choices along with their fields. A color of 0 still sets
     * bit 1, so g calls setBackgroundColor(0) instead of falling through to setBackground(null).
     */
    public TipsViewModel_ setBackgroundColor(int backgroundColor) {
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.assignedAttributes_epoxyGeneratedModel.clear(0);
        this.background = null;
        this.assignedAttributes_epoxyGeneratedModel.clear(2);
        this.backgroundResId = 0;
        onMutation();
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Updates the held StringAttributeData through setValue() instead of replacing the object. rText
     * below works the same way.
     */
    public TipsViewModel_ setLText(@androidx.annotation.Nullable CharSequence lText) {
        onMutation();
        this.lText.setValue(lText);
        return this;
    }

    public TipsViewModel_ setRText(@androidx.annotation.Nullable CharSequence rText) {
        onMutation();
        this.rText.setValue(rText);
        return this;
    }

    /**
     * A non-null listener is wrapped in WrappedEpoxyModelClickListener, and null stays null. The
     * presence checks in h, equals and hashCode depend on that.
     */
    public TipsViewModel_ setOnClickListener(@Nullable OnModelClickListener<TipsViewModel_, TipsView> onClickListener) {
        onMutation();
        if (onClickListener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        }
        return this;
    }

    @Override
    public TipsViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(TipsView object) {
        super.unbind(object);
        OnModelUnboundListener<TipsViewModel_, TipsView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Runs after the unbound listener, so the view no longer holds this model's click
        // listener.
        object.setOnClickListener((View.OnClickListener) null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The background drawable and all listeners are compared by presence only. Color, resource id,
     * both paddings and both texts are compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TipsViewModel_)) return false;
        if (!super.equals(o)) return false;
        TipsViewModel_ that = (TipsViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((background == null) != (that.background == null)) return false;
        if (backgroundColor != that.backgroundColor) return false;
        if (backgroundResId != that.backgroundResId) return false;
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null))
            return false;
        if ((paddingDp != null ? !paddingDp.equals(that.paddingDp) : that.paddingDp != null))
            return false;
        if ((lText != null ? !lText.equals(that.lText) : that.lText != null)) return false;
        if ((rText != null ? !rText.equals(that.rText) : that.rText != null)) return false;
        return (onClickListener == null) == (that.onClickListener == null);
    }

    /**
     * Mirrors equals field by field. Presence-only fields add 1 or 0, so models that compare equal
     * also hash equal.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result =
                31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result =
                31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result =
                31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result =
                31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (background != null ? 1 : 0);
        result = 31 * result + backgroundColor;
        result = 31 * result + backgroundResId;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (paddingDp != null ? paddingDp.hashCode() : 0);
        result = 31 * result + (lText != null ? lText.hashCode() : 0);
        result = 31 * result + (rText != null ? rText.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * j creates the view, so there is no layout resource and any call throws.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "TipsViewModel_{" +
                "background_Drawable=" + background +
                ", backgroundColor_Int=" + backgroundColor +
                ", backgroundResource_Int=" + backgroundResId +
                ", padding_Padding=" + padding +
                ", paddingDp_PaddingDp=" + paddingDp +
                ", lText_StringAttributeData=" + lText +
                ", rText_StringAttributeData=" + rText +
                ", onClickListener_OnClickListener=" + onClickListener +
                "}" + super.toString();
    }

    /**
     * Always takes the whole row, for example 4 of 4 spans, whatever the position or item count.
     */
    @Override
    public int getSpanSize(int spanCount, int currentPosition, int itemCount) {
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
