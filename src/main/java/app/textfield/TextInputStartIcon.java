/*
 * Builds the leading part of a text input layout: a horizontal row with a start icon button and a
 * prefix text view, configured once from styled attributes. The row is shown only while the icon
 * is visible or an unsuppressed prefix exists. Each visibility update recomputes this and then
 * calls p() on the layout. Prefix padding is recomputed after every measure and every icon
 * visibility change, so the prefix lines up with the text view taken from H.
 */
package app.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import textfield.TextInputLayout;
import com.jaltenor.indonesia.R;

import java.util.WeakHashMap;

import materialutil.IconUtils;
import com.google.android.material.resources.MaterialResources;
import androidx.core.widget.TextViewCompat;
import androidx.core.view.MarginLayoutParamsCompat;
import viewcompat.ViewCompatState;
import androidx.core.view.ViewCompat;

public final class TextInputStartIcon extends LinearLayout {
    /**
     * Null when the prefix is empty, although the prefix view still receives the raw text.
     */
    public CharSequence prefixText;
    /**
     * When true, the prefix view stays hidden even if prefix text exists.
     */
    public boolean prefixSuppressed;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public final AppCompatTextView prefixTextView;
    public View.OnLongClickListener startIconLongClickListener;
    public final CheckableImageButton startIconView;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public final TextInputLayout inputLayout;

    public TextInputStartIcon(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // The row starts hidden; updateVisibility at the end of the constructor decides whether it
        // shows.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, 8388611));
        // Inflated without attaching, so that the icon and the prefix can be added in a fixed
        // order at the end of the constructor.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        IconUtils.applyRippleBackground(startIconView);
        prefixTextView = new AppCompatTextView(getContext(), null);
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            // When the font-scale check passes, the icon's end margin is set to 0.
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        startIconView.setOnClickListener(null);
        // The long-click field is still null at this point, so both clickable updates receive
        // null.
        IconUtils.setIconClickable(startIconView, startIconLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconUtils.setIconClickable(startIconView, null);

        if (attributes.hasValue(67)) startIconTintList = MaterialResources.getColorStateList(getContext(), attributes, 67);
        if (attributes.hasValue(68)) startIconTintMode = IconUtils.parseTintMode(attributes.getInt(68, -1), null);
        // The content description and the checkable flag are applied only when the icon drawable
        // attribute exists; checkable defaults to true.
        if (attributes.hasValue(64)) {
            setStartIconDrawable(attributes.getDrawable(64));
            if (attributes.hasValue(63)) {
                CharSequence contentDescription = attributes.getText(63);
                // The comparison is by reference, so an equal but distinct text is still set.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(62, true));
        }

        // The size falls back to the minimum touch target dimension. Because the field starts at
        // 0, a size of 0 leaves the minimum width and height untouched.
        int size = attributes.getDimensionPixelSize(65, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size throws and stops construction.
        if (size < 0) throw new IllegalArgumentException("startIconSize cannot be less than 0");
        if (size != startIconSize) {
            startIconSize = size;
            startIconView.setMinimumWidth(size);
            startIconView.setMinimumHeight(size);
        }

        if (attributes.hasValue(66)) {
            startIconScaleType = IconUtils.toScaleType(attributes.getInt(66, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(View.GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // reading the shared map makes sure the view compat helpers are initialised first
        WeakHashMap viewMap = ViewCompatState.viewMap;
        // Marks the prefix view as an accessibility live region, so that changes to it are
        // announced.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, 1);
        TextViewCompat.setTextAppearance(prefixTextView, attributes.getResourceId(58, 0));

        if (attributes.hasValue(59)) prefixTextView.setTextColor(attributes.getColorStateList(59));
        CharSequence prefix = attributes.getText(57);
        prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixTextView.setText(prefix);

        // Visibility is settled before the children are added, so p() runs while the row is still
        // empty.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A drawable is tinted, shown and has its state refreshed. Null hides the icon and clears
        // its click listener, long-click listener and content description.
        if (startIconDrawable != null) {
            IconUtils.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconUtils.refreshIconDrawableState(inputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener listener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconUtils.setIconClickable(startIconView, listener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconUtils.setIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Does nothing when the state is unchanged; otherwise padding and row visibility follow
        // the new icon state.
        if ((startIconView.getVisibility() == View.VISIBLE) != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is recomputed after every measure, so it tracks the text view's current compound
        // padding.
        updatePrefixPadding();
    }

    public final void updatePrefixPadding() {
        TextView editText = inputLayout.H;
        // There is nothing to align to until H holds a text view.
        if (editText == null) return;
        // reading the shared map makes sure the view compat helpers are initialised first
        WeakHashMap viewMap = ViewCompatState.viewMap;
        // With the icon visible, the prefix needs no start padding. Otherwise it copies the text
        // view's start padding, for example 16px, so that prefix and text start at the same place.
        int editTextPaddingStart = startIconView.getVisibility() == View.VISIBLE ? 0 : ViewCompat.getPaddingStart(editText);
        ViewCompat.setPaddingRelative(prefixTextView, editTextPaddingStart, editText.getCompoundPaddingTop(), getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding), editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        boolean showPrefix = prefixText != null && !prefixSuppressed;
        // Visibility values 0 and 8 are VISIBLE and GONE. With the icon hidden and an unsuppressed
        // prefix, both the row and the prefix show; with the prefix suppressed, both are hidden.
        setVisibility(startIconView.getVisibility() == View.VISIBLE || showPrefix ? 0 : 8);
        prefixTextView.setVisibility(showPrefix ? 0 : 8);
        inputLayout.p();
    }
}
