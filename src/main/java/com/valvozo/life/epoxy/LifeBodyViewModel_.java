package com.valvozo.life.epoxy;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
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
 * Epoxy model for LifeBodyView. Each attribute has a bit in assignedFlags, so binding can tell
 * "never set" apart from "set to 0 or null". Within a group of paired setters only one bit is
 * kept, and the last setter called wins.
 */
public class LifeBodyViewModel_ extends EpoxyModel<LifeBodyView> implements GeneratedModel<LifeBodyView> {

  public OnModelBoundListener<LifeBodyViewModel_, LifeBodyView> onBoundListener;

  public OnModelUnboundListener<LifeBodyViewModel_, LifeBodyView> onUnboundListener;

  public OnModelVisibilityStateChangedListener<LifeBodyViewModel_, LifeBodyView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<LifeBodyViewModel_, LifeBodyView> onVisibilityChangedListener;

  /**
   * Bit layout: 0/1 first text color int or res. 2/3 first text background res or int. 4/5 second
   * text color int or res. 6/7 second text background res or int. 8–11 image URL, res, bitmap or
   * decode text. 12–14 process icons 1–3. 15/16 arrow image or arrow color. 17–21 first, second
   * and process 1–3 text. The 24 is only an initial size.
   */
  public final BitSet assignedFlags = new BitSet(24);

  @ColorInt
  public int firstTextColor_Int = 0;

  @ColorRes
  public int firstTextColorRes_Int = 0;

  @ColorRes
  public int firstTextBackgroundColorRes_Int = 0;

  @ColorInt
  public int firstTextBackgroundColor_Int = 0;

  @ColorInt
  public int secondTextColor_Int = 0;

  @ColorRes
  public int secondTextColorRes_Int = 0;

  @ColorRes
  public int secondTextBackgroundColorRes_Int = 0;

  @ColorInt
  public int secondTextBackgroundColor_Int = 0;

  @Nullable
  public String imageUrl_String = null;

  public int imageRes_Int = 0;

  @Nullable
  public Bitmap imageBitmap_Bitmap = null;

  @Nullable
  public CharSequence imageDecodeText_CharSequence = null;

  public int process1ImageIcon_Int;

  public int process2ImageIcon_Int;

  public int process3ImageIcon_Int;

  public int arrowImage_Int;

  @ColorInt
  public int arrowImageColor_Int = 0;

  public StringAttributeData firstText_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData secondText_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData process1Text_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData process2Text_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData process3Text_StringAttributeData = new StringAttributeData(null);

  @Nullable
  public View.OnClickListener onLeftButtonClickListener_OnClickListener = null;

  @Nullable
  public View.OnClickListener onRightClickListener_OnClickListener = null;

  @Override
  public void handlePostBind(LifeBodyView object, int index) {
    // The bound listener, if any, gets this model, the view and the index before the call that
    // follows.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LifeBodyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LifeBodyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LifeBodyViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LifeBodyViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Choosing the int color clears the res bit and sets the res field to 0. equals and hashCode
   * compare both fields no matter which flags are set, so a leftover res value would make
   * otherwise identical models unequal.
   */
  public LifeBodyViewModel_ firstTextColor(@ColorInt int firstTextColor) {
    assignedFlags.set(0);
    assignedFlags.clear(1);
    firstTextColorRes_Int = 0;
    onMutation();
    this.firstTextColor_Int = firstTextColor;
    return this;
  }

  /**
   * Mirror of firstTextColor: keeps only the res value.
   */
  public LifeBodyViewModel_ firstTextColorRes(@ColorRes int firstTextColorRes) {
    assignedFlags.set(1);
    assignedFlags.clear(0);
    firstTextColor_Int = 0;
    onMutation();
    this.firstTextColorRes_Int = firstTextColorRes;
    return this;
  }

  /**
   * Keeps only the res background. The int background field is set to 0 for the same equality
   * reason as the color setters.
   */
  public LifeBodyViewModel_ firstTextBackgroundColorRes(@ColorRes int firstTextBackgroundColorRes) {
    assignedFlags.set(2);
    assignedFlags.clear(3);
    firstTextBackgroundColor_Int = 0;
    onMutation();
    this.firstTextBackgroundColorRes_Int = firstTextBackgroundColorRes;
    return this;
  }

  /**
   * Keeps only the res color, so bind calls setSecondTextColorRes.
   */
  public LifeBodyViewModel_ secondTextColorRes(@ColorRes int secondTextColorRes) {
    assignedFlags.set(5);
    assignedFlags.clear(4);
    secondTextColor_Int = 0;
    onMutation();
    this.secondTextColorRes_Int = secondTextColorRes;
    return this;
  }

  /**
   * Keeps only the int background, so bind calls setSecondTextBackgroundColor.
   */
  public LifeBodyViewModel_ secondTextBackgroundColor(@ColorInt int secondTextBackgroundColor) {
    assignedFlags.set(7);
    assignedFlags.clear(6);
    secondTextBackgroundColorRes_Int = 0;
    onMutation();
    this.secondTextBackgroundColor_Int = secondTextBackgroundColor;
    return this;
  }

  /**
   * Image sources exclude each other. Choosing the URL clears bits 9–11 and their fields. A null
   * URL still sets bit 8, so bind calls setImageUrl(null) rather than falling back.
   */
  public LifeBodyViewModel_ imageUrl(@Nullable String imageUrl) {
    assignedFlags.set(8);
    assignedFlags.clear(9);
    imageRes_Int = 0;
    assignedFlags.clear(10);
    imageBitmap_Bitmap = null;
    assignedFlags.clear(11);
    imageDecodeText_CharSequence = null;
    onMutation();
    this.imageUrl_String = imageUrl;
    return this;
  }

  /**
   * Same exclusivity as imageUrl, keeping only the decode text. A null value still counts as
   * assigned.
   */
  public LifeBodyViewModel_ imageDecodeText(@Nullable CharSequence imageDecodeText) {
    assignedFlags.set(11);
    assignedFlags.clear(8);
    imageUrl_String = null;
    assignedFlags.clear(9);
    imageRes_Int = 0;
    assignedFlags.clear(10);
    imageBitmap_Bitmap = null;
    onMutation();
    this.imageDecodeText_CharSequence = imageDecodeText;
    return this;
  }

  /**
   * Icons have no partner setter. An icon that was never set is reset on bind instead of receiving
   * 0.
   */
  public LifeBodyViewModel_ process1ImageIcon(int process1ImageIcon) {
    assignedFlags.set(12);
    onMutation();
    this.process1ImageIcon_Int = process1ImageIcon;
    return this;
  }

  public LifeBodyViewModel_ process2ImageIcon(int process2ImageIcon) {
    assignedFlags.set(13);
    onMutation();
    this.process2ImageIcon_Int = process2ImageIcon;
    return this;
  }

  public LifeBodyViewModel_ process3ImageIcon(int process3ImageIcon) {
    assignedFlags.set(14);
    onMutation();
    this.process3ImageIcon_Int = process3ImageIcon;
    return this;
  }

  /**
   * Choosing a color drops any arrow image resource, so bind calls only setArrowImageColor.
   */
  public LifeBodyViewModel_ arrowImageColor(@ColorInt int arrowImageColor) {
    assignedFlags.set(16);
    assignedFlags.clear(15);
    arrowImage_Int = 0;
    onMutation();
    this.arrowImageColor_Int = arrowImageColor;
    return this;
  }

  /**
   * Even a null text sets bit 17, so bind calls setFirstText with the stored value rather than
   * resetFirstText.
   */
  public LifeBodyViewModel_ firstText(@androidx.annotation.Nullable CharSequence firstText) {
    onMutation();
    assignedFlags.set(17);
    this.firstText_StringAttributeData.setValue(firstText);
    return this;
  }

  public LifeBodyViewModel_ process1Text(@androidx.annotation.Nullable CharSequence process1Text) {
    onMutation();
    assignedFlags.set(19);
    this.process1Text_StringAttributeData.setValue(process1Text);
    return this;
  }

  public LifeBodyViewModel_ process2Text(@androidx.annotation.Nullable CharSequence process2Text) {
    onMutation();
    assignedFlags.set(20);
    this.process2Text_StringAttributeData.setValue(process2Text);
    return this;
  }

  public LifeBodyViewModel_ process3Text(@androidx.annotation.Nullable CharSequence process3Text) {
    onMutation();
    assignedFlags.set(21);
    this.process3Text_StringAttributeData.setValue(process3Text);
    return this;
  }

  /**
   * Null clears the stored listener. A non-null listener is wrapped in
   * WrappedEpoxyModelClickListener, so the view receives a plain View.OnClickListener.
   */
  public LifeBodyViewModel_ onLeftButtonClickListener(@Nullable OnModelClickListener<LifeBodyViewModel_, LifeBodyView> onLeftButtonClickListener) {
    onMutation();
    if (onLeftButtonClickListener == null) {
      this.onLeftButtonClickListener_OnClickListener = null;
    } else {
      this.onLeftButtonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onLeftButtonClickListener);
    }
    return this;
  }

  public LifeBodyViewModel_ onRightClickListener(@Nullable OnModelClickListener<LifeBodyViewModel_, LifeBodyView> onRightClickListener) {
    onMutation();
    if (onRightClickListener == null) {
      this.onRightClickListener_OnClickListener = null;
    } else {
      this.onRightClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onRightClickListener);
    }
    return this;
  }

  /**
   * The view is built in code by j, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Full bind that applies every attribute. For a group with no bit set, the field's default is
   * applied: null decode text for the image, or 0 through the int or res setter for colors. Unset
   * texts, icons and the arrow are reset. Both click listeners are always set, even when null.
   */
  @Override
  public void bind(LifeBodyView object) {
    super.bind(object);
    // Checked in the order URL, res, bitmap, decode text, and the first bit that is set wins.
    if (assignedFlags.get(8)) {
      object.setImageUrl(imageUrl_String);
    } else if (assignedFlags.get(9)) {
      object.setImageRes(imageRes_Int);
    } else if (assignedFlags.get(10)) {
      object.setImageBitmap(imageBitmap_Bitmap);
    } else if (assignedFlags.get(11)) {
      object.setImageDecodeText(imageDecodeText_CharSequence);
    } else {
      object.setImageDecodeText(imageDecodeText_CharSequence);
    }
    if (assignedFlags.get(21)) {
      object.setProcess3Text(process3Text_StringAttributeData.toString(object.getContext()));
    } else {
      object.setProcess3Text();
    }
    if (assignedFlags.get(2)) {
      object.setFirstTextBackgroundColorRes(firstTextBackgroundColorRes_Int);
    } else if (assignedFlags.get(3)) {
      object.setFirstTextBackgroundColor(firstTextBackgroundColor_Int);
    } else {
      object.setFirstTextBackgroundColorRes(firstTextBackgroundColorRes_Int);
    }
    if (assignedFlags.get(14)) {
      object.setProcess3ImageIcon(process3ImageIcon_Int);
    } else {
      object.setProcess3ImageIcon();
    }
    if (assignedFlags.get(19)) {
      object.setProcess1Text(process1Text_StringAttributeData.toString(object.getContext()));
    } else {
      object.setProcess1Text();
    }
    if (assignedFlags.get(4)) {
      object.setSecondTextColor(secondTextColor_Int);
    } else if (assignedFlags.get(5)) {
      object.setSecondTextColorRes(secondTextColorRes_Int);
    } else {
      object.setSecondTextColor(secondTextColor_Int);
    }
    if (assignedFlags.get(12)) {
      object.setProcess1ImageIcon(process1ImageIcon_Int);
    } else {
      object.setProcess1ImageIcon();
    }
    if (assignedFlags.get(18)) {
      object.setSecondText(secondText_StringAttributeData.toString(object.getContext()));
    } else {
      object.setSecondText();
    }
    object.setOnLeftButtonClickListener(onLeftButtonClickListener_OnClickListener);
    if (assignedFlags.get(0)) {
      object.setFirstTextColor(firstTextColor_Int);
    } else if (assignedFlags.get(1)) {
      object.setFirstTextColorRes(firstTextColorRes_Int);
    } else {
      object.setFirstTextColor(firstTextColor_Int);
    }
    if (assignedFlags.get(13)) {
      object.setProcess2ImageIcon(process2ImageIcon_Int);
    } else {
      object.setProcess2ImageIcon();
    }
    if (assignedFlags.get(20)) {
      object.setProcess2Text(process2Text_StringAttributeData.toString(object.getContext()));
    } else {
      object.setProcess2Text();
    }
    if (assignedFlags.get(17)) {
      object.setFirstText(firstText_StringAttributeData.toString(object.getContext()));
    } else {
      object.setFirstText();
    }
    if (assignedFlags.get(6)) {
      object.setSecondTextBackgroundColorRes(secondTextBackgroundColorRes_Int);
    } else if (assignedFlags.get(7)) {
      object.setSecondTextBackgroundColor(secondTextBackgroundColor_Int);
    } else {
      object.setSecondTextBackgroundColorRes(secondTextBackgroundColorRes_Int);
    }
    if (assignedFlags.get(15)) {
      object.setArrowImage(arrowImage_Int);
    } else if (assignedFlags.get(16)) {
      object.setArrowImageColor(arrowImageColor_Int);
    } else {
      object.setArrowImage();
    }
    object.setOnRightClickListener(onRightClickListener_OnClickListener);
  }

  /**
   * Partial bind against the model previously bound to this view. If the previous model is a
   * different class, a full bind is done instead. Otherwise an attribute is pushed only when it
   * differs from the previous model. A group this model left unset but the previous one set is
   * returned to the same default g would apply.
   */
  @Override
  public void bind(LifeBodyView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof LifeBodyViewModel_)) {
      bind(object);
      return;
    }
    LifeBodyViewModel_ that = (LifeBodyViewModel_) previousModel;
    super.bind(object);
    if (assignedFlags.get(8)) {
      // If the previous model also used a URL, the strings are compared. Switching from another
      // source always applies the URL.
      if (that.assignedFlags.get(8)) {
        if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
          object.setImageUrl(imageUrl_String);
        }
      } else {
        object.setImageUrl(imageUrl_String);
      }
    } else if (assignedFlags.get(9)) {
      if (imageRes_Int != that.imageRes_Int) {
        object.setImageRes(imageRes_Int);
      }
    } else if (assignedFlags.get(10)) {
      if (that.assignedFlags.get(10)) {
        if ((imageBitmap_Bitmap != null ? !imageBitmap_Bitmap.equals(that.imageBitmap_Bitmap) : that.imageBitmap_Bitmap != null)) {
          object.setImageBitmap(imageBitmap_Bitmap);
        }
      } else {
        object.setImageBitmap(imageBitmap_Bitmap);
      }
    } else if (assignedFlags.get(11)) {
      if (that.assignedFlags.get(11)) {
        if ((imageDecodeText_CharSequence != null ? !imageDecodeText_CharSequence.equals(that.imageDecodeText_CharSequence) : that.imageDecodeText_CharSequence != null)) {
          object.setImageDecodeText(imageDecodeText_CharSequence);
        }
      } else {
        object.setImageDecodeText(imageDecodeText_CharSequence);
      }
    } else if (that.assignedFlags.get(8) || that.assignedFlags.get(9) || that.assignedFlags.get(10) || that.assignedFlags.get(11)) {
      object.setImageDecodeText(imageDecodeText_CharSequence);
    }
    if (assignedFlags.get(21)) {
      if (that.assignedFlags.get(21)) {
        if ((process3Text_StringAttributeData != null ? !process3Text_StringAttributeData.equals(that.process3Text_StringAttributeData) : that.process3Text_StringAttributeData != null)) {
          object.setProcess3Text(process3Text_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setProcess3Text(process3Text_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(21)) {
      object.setProcess3Text();
    }
    if (assignedFlags.get(2)) {
      if (firstTextBackgroundColorRes_Int != that.firstTextBackgroundColorRes_Int) {
        object.setFirstTextBackgroundColorRes(firstTextBackgroundColorRes_Int);
      }
    } else if (assignedFlags.get(3)) {
      if (firstTextBackgroundColor_Int != that.firstTextBackgroundColor_Int) {
        object.setFirstTextBackgroundColor(firstTextBackgroundColor_Int);
      }
    } else if (that.assignedFlags.get(2) || that.assignedFlags.get(3)) {
      object.setFirstTextBackgroundColorRes(firstTextBackgroundColorRes_Int);
    }
    if (assignedFlags.get(14)) {
      if (process3ImageIcon_Int != that.process3ImageIcon_Int) {
        object.setProcess3ImageIcon(process3ImageIcon_Int);
      }
    } else if (that.assignedFlags.get(14)) {
      object.setProcess3ImageIcon();
    }
    if (assignedFlags.get(19)) {
      if (that.assignedFlags.get(19)) {
        if ((process1Text_StringAttributeData != null ? !process1Text_StringAttributeData.equals(that.process1Text_StringAttributeData) : that.process1Text_StringAttributeData != null)) {
          object.setProcess1Text(process1Text_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setProcess1Text(process1Text_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(19)) {
      object.setProcess1Text();
    }
    if (assignedFlags.get(4)) {
      if (secondTextColor_Int != that.secondTextColor_Int) {
        object.setSecondTextColor(secondTextColor_Int);
      }
    } else if (assignedFlags.get(5)) {
      if (secondTextColorRes_Int != that.secondTextColorRes_Int) {
        object.setSecondTextColorRes(secondTextColorRes_Int);
      }
    } else if (that.assignedFlags.get(4) || that.assignedFlags.get(5)) {
      object.setSecondTextColor(secondTextColor_Int);
    }
    if (assignedFlags.get(12)) {
      if (process1ImageIcon_Int != that.process1ImageIcon_Int) {
        object.setProcess1ImageIcon(process1ImageIcon_Int);
      }
    } else if (that.assignedFlags.get(12)) {
      object.setProcess1ImageIcon();
    }
    if (assignedFlags.get(18)) {
      if (that.assignedFlags.get(18)) {
        if ((secondText_StringAttributeData != null ? !secondText_StringAttributeData.equals(that.secondText_StringAttributeData) : that.secondText_StringAttributeData != null)) {
          object.setSecondText(secondText_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setSecondText(secondText_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(18)) {
      object.setSecondText();
    }
    // Listeners are compared only for presence. Replacing one non-null listener with another is
    // therefore not pushed here, and equals and hashCode make the same comparison.
    if ((onLeftButtonClickListener_OnClickListener == null) != (that.onLeftButtonClickListener_OnClickListener == null)) {
      object.setOnLeftButtonClickListener(onLeftButtonClickListener_OnClickListener);
    }
    if (assignedFlags.get(0)) {
      if (firstTextColor_Int != that.firstTextColor_Int) {
        object.setFirstTextColor(firstTextColor_Int);
      }
    } else if (assignedFlags.get(1)) {
      if (firstTextColorRes_Int != that.firstTextColorRes_Int) {
        object.setFirstTextColorRes(firstTextColorRes_Int);
      }
    } else if (that.assignedFlags.get(0) || that.assignedFlags.get(1)) {
      object.setFirstTextColor(firstTextColor_Int);
    }
    if (assignedFlags.get(13)) {
      if (process2ImageIcon_Int != that.process2ImageIcon_Int) {
        object.setProcess2ImageIcon(process2ImageIcon_Int);
      }
    } else if (that.assignedFlags.get(13)) {
      object.setProcess2ImageIcon();
    }
    if (assignedFlags.get(20)) {
      if (that.assignedFlags.get(20)) {
        if ((process2Text_StringAttributeData != null ? !process2Text_StringAttributeData.equals(that.process2Text_StringAttributeData) : that.process2Text_StringAttributeData != null)) {
          object.setProcess2Text(process2Text_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setProcess2Text(process2Text_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(20)) {
      object.setProcess2Text();
    }
    if (assignedFlags.get(17)) {
      if (that.assignedFlags.get(17)) {
        if ((firstText_StringAttributeData != null ? !firstText_StringAttributeData.equals(that.firstText_StringAttributeData) : that.firstText_StringAttributeData != null)) {
          object.setFirstText(firstText_StringAttributeData.toString(object.getContext()));
        }
      } else {
        object.setFirstText(firstText_StringAttributeData.toString(object.getContext()));
      }
    } else if (that.assignedFlags.get(17)) {
      object.setFirstText();
    }
    if (assignedFlags.get(6)) {
      if (secondTextBackgroundColorRes_Int != that.secondTextBackgroundColorRes_Int) {
        object.setSecondTextBackgroundColorRes(secondTextBackgroundColorRes_Int);
      }
    } else if (assignedFlags.get(7)) {
      if (secondTextBackgroundColor_Int != that.secondTextBackgroundColor_Int) {
        object.setSecondTextBackgroundColor(secondTextBackgroundColor_Int);
      }
    } else if (that.assignedFlags.get(6) || that.assignedFlags.get(7)) {
      object.setSecondTextBackgroundColorRes(secondTextBackgroundColorRes_Int);
    }
    if (assignedFlags.get(15)) {
      if (arrowImage_Int != that.arrowImage_Int) {
        object.setArrowImage(arrowImage_Int);
      }
    } else if (assignedFlags.get(16)) {
      if (arrowImageColor_Int != that.arrowImageColor_Int) {
        object.setArrowImageColor(arrowImageColor_Int);
      }
    } else if (that.assignedFlags.get(15) || that.assignedFlags.get(16)) {
      object.setArrowImage();
    }
    if ((onRightClickListener_OnClickListener == null) != (that.onRightClickListener_OnClickListener == null)) {
      object.setOnRightClickListener(onRightClickListener_OnClickListener);
    }
  }

  @Override
  public LifeBodyView buildView(ViewGroup parent) {
    // Built in code with full width and content height. MarginLayoutParams lets a parent set
    // margins on it.
    LifeBodyView view = new LifeBodyView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(LifeBodyView object) {
    // After the unbound listener runs, both click listeners are cleared, so an unbound view keeps
    // no reference to this model's handlers.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
    object.setOnLeftButtonClickListener(null);
    object.setOnRightClickListener(null);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row whatever the span count, for example 4 of 4.
    return totalSpanCount;
  }

  /**
   * Compares every field whether or not its bit is set, which is why paired setters zero their
   * partner field. Listeners count only by presence, and assignedFlags itself is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LifeBodyViewModel_)) return false;
    if (!super.equals(o)) return false;
    LifeBodyViewModel_ that = (LifeBodyViewModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (firstTextColor_Int != that.firstTextColor_Int) {
      return false;
    }
    if (firstTextColorRes_Int != that.firstTextColorRes_Int) {
      return false;
    }
    if (firstTextBackgroundColorRes_Int != that.firstTextBackgroundColorRes_Int) {
      return false;
    }
    if (firstTextBackgroundColor_Int != that.firstTextBackgroundColor_Int) {
      return false;
    }
    if (secondTextColor_Int != that.secondTextColor_Int) {
      return false;
    }
    if (secondTextColorRes_Int != that.secondTextColorRes_Int) {
      return false;
    }
    if (secondTextBackgroundColorRes_Int != that.secondTextBackgroundColorRes_Int) {
      return false;
    }
    if (secondTextBackgroundColor_Int != that.secondTextBackgroundColor_Int) {
      return false;
    }
    if ((imageUrl_String != null ? !imageUrl_String.equals(that.imageUrl_String) : that.imageUrl_String != null)) {
      return false;
    }
    if (imageRes_Int != that.imageRes_Int) {
      return false;
    }
    if ((imageBitmap_Bitmap != null ? !imageBitmap_Bitmap.equals(that.imageBitmap_Bitmap) : that.imageBitmap_Bitmap != null)) {
      return false;
    }
    if ((imageDecodeText_CharSequence != null ? !imageDecodeText_CharSequence.equals(that.imageDecodeText_CharSequence) : that.imageDecodeText_CharSequence != null)) {
      return false;
    }
    if (process1ImageIcon_Int != that.process1ImageIcon_Int) {
      return false;
    }
    if (process2ImageIcon_Int != that.process2ImageIcon_Int) {
      return false;
    }
    if (process3ImageIcon_Int != that.process3ImageIcon_Int) {
      return false;
    }
    if (arrowImage_Int != that.arrowImage_Int) {
      return false;
    }
    if (arrowImageColor_Int != that.arrowImageColor_Int) {
      return false;
    }
    if ((firstText_StringAttributeData != null ? !firstText_StringAttributeData.equals(that.firstText_StringAttributeData) : that.firstText_StringAttributeData != null)) {
      return false;
    }
    if ((secondText_StringAttributeData != null ? !secondText_StringAttributeData.equals(that.secondText_StringAttributeData) : that.secondText_StringAttributeData != null)) {
      return false;
    }
    if ((process1Text_StringAttributeData != null ? !process1Text_StringAttributeData.equals(that.process1Text_StringAttributeData) : that.process1Text_StringAttributeData != null)) {
      return false;
    }
    if ((process2Text_StringAttributeData != null ? !process2Text_StringAttributeData.equals(that.process2Text_StringAttributeData) : that.process2Text_StringAttributeData != null)) {
      return false;
    }
    if ((process3Text_StringAttributeData != null ? !process3Text_StringAttributeData.equals(that.process3Text_StringAttributeData) : that.process3Text_StringAttributeData != null)) {
      return false;
    }
    if ((onLeftButtonClickListener_OnClickListener == null) != (that.onLeftButtonClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onRightClickListener_OnClickListener == null) != (that.onRightClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields in the same order as equals, at 31 per step with int wraparound.
    // For example, if super.hashCode() were 1 and only onBoundListener were set, the first step
    // gives 31 * 1 + 1 = 32.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + firstTextColor_Int;
    result = 31 * result + firstTextColorRes_Int;
    result = 31 * result + firstTextBackgroundColorRes_Int;
    result = 31 * result + firstTextBackgroundColor_Int;
    result = 31 * result + secondTextColor_Int;
    result = 31 * result + secondTextColorRes_Int;
    result = 31 * result + secondTextBackgroundColorRes_Int;
    result = 31 * result + secondTextBackgroundColor_Int;
    result = 31 * result + (imageUrl_String != null ? imageUrl_String.hashCode() : 0);
    result = 31 * result + imageRes_Int;
    result = 31 * result + (imageBitmap_Bitmap != null ? imageBitmap_Bitmap.hashCode() : 0);
    result = 31 * result + (imageDecodeText_CharSequence != null ? imageDecodeText_CharSequence.hashCode() : 0);
    result = 31 * result + process1ImageIcon_Int;
    result = 31 * result + process2ImageIcon_Int;
    result = 31 * result + process3ImageIcon_Int;
    result = 31 * result + arrowImage_Int;
    result = 31 * result + arrowImageColor_Int;
    result = 31 * result + (firstText_StringAttributeData != null ? firstText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (secondText_StringAttributeData != null ? secondText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (process1Text_StringAttributeData != null ? process1Text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (process2Text_StringAttributeData != null ? process2Text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (process3Text_StringAttributeData != null ? process3Text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onLeftButtonClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onRightClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out assignedFlags and the four lifecycle listeners.
    return "LifeBodyViewModel_{" +
        "firstTextColor_Int=" + firstTextColor_Int +
        ", firstTextColorRes_Int=" + firstTextColorRes_Int +
        ", firstTextBackgroundColorRes_Int=" + firstTextBackgroundColorRes_Int +
        ", firstTextBackgroundColor_Int=" + firstTextBackgroundColor_Int +
        ", secondTextColor_Int=" + secondTextColor_Int +
        ", secondTextColorRes_Int=" + secondTextColorRes_Int +
        ", secondTextBackgroundColorRes_Int=" + secondTextBackgroundColorRes_Int +
        ", secondTextBackgroundColor_Int=" + secondTextBackgroundColor_Int +
        ", imageUrl_String=" + imageUrl_String +
        ", imageRes_Int=" + imageRes_Int +
        ", imageBitmap_Bitmap=" + imageBitmap_Bitmap +
        ", imageDecodeText_CharSequence=" + imageDecodeText_CharSequence +
        ", process1ImageIcon_Int=" + process1ImageIcon_Int +
        ", process2ImageIcon_Int=" + process2ImageIcon_Int +
        ", process3ImageIcon_Int=" + process3ImageIcon_Int +
        ", arrowImage_Int=" + arrowImage_Int +
        ", arrowImageColor_Int=" + arrowImageColor_Int +
        ", firstText_StringAttributeData=" + firstText_StringAttributeData +
        ", secondText_StringAttributeData=" + secondText_StringAttributeData +
        ", process1Text_StringAttributeData=" + process1Text_StringAttributeData +
        ", process2Text_StringAttributeData=" + process2Text_StringAttributeData +
        ", process3Text_StringAttributeData=" + process3Text_StringAttributeData +
        ", onLeftButtonClickListener_OnClickListener=" + onLeftButtonClickListener_OnClickListener +
        ", onRightClickListener_OnClickListener=" + onRightClickListener_OnClickListener +
        "}" + super.toString();
  }
}
