package com.valvozo.life.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a SingleImage view built in code by j, not inflated. g applies every attribute to the
 * view. h applies only those that differ from a previous model of the same type.
 */
public class SingleImageModel_ extends EpoxyModel<SingleImage> implements GeneratedModel<SingleImage> {
    public OnModelBoundListener<SingleImageModel_, SingleImage> onModelBoundListener_epoxyGeneratedModel;

    public OnModelUnboundListener<SingleImageModel_, SingleImage> onModelUnboundListener_epoxyGeneratedModel;

    public OnModelVisibilityStateChangedListener<SingleImageModel_, SingleImage> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public OnModelVisibilityChangedListener<SingleImageModel_, SingleImage> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public boolean adjustViewBounds = false;
    @Nullable
    public ImageView.ScaleType scaleType = null;
    @Nullable
    public String image = null;
    public int imageResId = 0;

    // Bit 2: image set from a String, bit 3: image set from a resource id
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

    @Override
    public void bind(SingleImage object) {
        super.bind(object);
        object.setScaleType(scaleType);
        // A String image takes precedence over a resource id. With neither bit set, the String
        // overload gets the field as it stands, which is null by default.
        if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            object.setImage(image);
        } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setImage(imageResId);
        } else {
            object.setImage(image);
        }
        object.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    public void bind(SingleImage object, EpoxyModel previousModel) {
        // Any other previous model type gives nothing to compare against, so every attribute is
        // applied in full.
        if (!(previousModel instanceof SingleImageModel_)) {
            bind(object);
            return;
        }
        SingleImageModel_ that = (SingleImageModel_) previousModel;
        super.bind(object);
        if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null)) {
            object.setScaleType(scaleType);
        }
        // A switch from a resource id to a String always calls setImage. Only String-to-String
        // compares the values.
        if (assignedAttributes_epoxyGeneratedModel.get(2)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
                if ((image != null ? !image.equals(that.image) : that.image != null)) {
                    object.setImage(image);
                }
            } else {
                object.setImage(image);
            }
        } else if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (imageResId != that.imageResId) {
                object.setImage(imageResId);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(2) || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.setImage(image);
        }
        if (adjustViewBounds != that.adjustViewBounds) {
            object.setAdjustViewBounds(adjustViewBounds);
        }
    }

    @Override
    public SingleImage buildView(ViewGroup parent) {
        SingleImage image = new SingleImage(parent.getContext());
        // Full width, with height taken from the content.
        image.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return image;
    }

    @Override
    public void handlePostBind(SingleImage object, int position) {
        // The bound listener runs before F, whose message concerns changes made during the bind
        // call.
        OnModelBoundListener<SingleImageModel_, SingleImage> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SingleImage object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SingleImageModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SingleImageModel_ setKey(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Choosing a String clears bit 3 and zeroes imageResId. equals and hashCode read both fields
     * regardless of the bits, so a stale id would otherwise still count.
     */
    public SingleImageModel_ setImage(@Nullable String image) {
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.assignedAttributes_epoxyGeneratedModel.clear(3);
        this.imageResId = 0;
        onMutation();
        this.image = image;
        return this;
    }

    /**
     * onMutation() comes before the assignment in every setter here. Keep that order when adding one.
     */
    public SingleImageModel_ setScaleType(@Nullable ImageView.ScaleType scaleType) {
        onMutation();
        this.scaleType = scaleType;
        return this;
    }

    public SingleImageModel_ setAdjustViewBounds(boolean adjustViewBounds) {
        onMutation();
        this.adjustViewBounds = adjustViewBounds;
        return this;
    }

    @Override
    public SingleImageModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SingleImage object) {
        super.unbind(object);
        OnModelUnboundListener<SingleImageModel_, SingleImage> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // clearImage runs after the unbound listener, so the listener still sees the image
        // applied.
        object.clearImage();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners count only by being null or not. Two models holding different listener instances
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SingleImageModel_)) return false;
        if (!super.equals(o)) return false;
        SingleImageModel_ that = (SingleImageModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (adjustViewBounds != that.adjustViewBounds) return false;
        if ((scaleType != null ? !scaleType.equals(that.scaleType) : that.scaleType != null))
            return false;
        if ((image != null ? !image.equals(that.image) : that.image != null)) return false;
        return imageResId == that.imageResId;
    }

    /**
     * Must agree with equals, so listeners add 1 or 0, never their own hash. Example: with result
     * 7, a true adjustViewBounds gives 31 * 7 + 1 = 218. Overflow wraps as Java int arithmetic
     * does.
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
        result = 31 * result + (adjustViewBounds ? 1 : 0);
        result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + imageResId;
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
        return "SingleImageModel_{" +
                "adjustViewBounds_Boolean=" + adjustViewBounds +
                ", scaleType_ScaleType=" + scaleType +
                ", image_String=" + image +
                ", image_Int=" + imageResId +
                "}" + super.toString();
    }

    /**
     * Always takes the whole row. With spanCount 3 it returns 3, whatever the position or item
     * count.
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
