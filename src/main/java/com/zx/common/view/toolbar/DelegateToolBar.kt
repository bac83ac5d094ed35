package com.zx.common.view.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

/**
 * Each override only calls the same Toolbar method, so this class behaves exactly like Toolbar.
 * Code added to any of these methods also runs whenever Toolbar's own code calls that method.
 */
class DelegateToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Toolbar(context, attrs, defStyleAttr) {
    override fun collapseActionView() {
        super.collapseActionView()
    }

    override fun dismissPopupMenus() {
        super.dismissPopupMenus()
    }

    override fun getCollapseContentDescription(): CharSequence? {
        return super.getCollapseContentDescription()
    }

    override fun getCollapseIcon(): Drawable? {
        return super.getCollapseIcon()
    }

    override fun getContentInsetEnd(): Int {
        return super.getContentInsetEnd()
    }

    override fun getContentInsetEndWithActions(): Int {
        return super.getContentInsetEndWithActions()
    }

    override fun getContentInsetLeft(): Int {
        return super.getContentInsetLeft()
    }

    override fun getContentInsetRight(): Int {
        return super.getContentInsetRight()
    }

    override fun getContentInsetStart(): Int {
        return super.getContentInsetStart()
    }

    override fun getContentInsetStartWithNavigation(): Int {
        return super.getContentInsetStartWithNavigation()
    }

    /**
     * The getCurrent… values are the insets in effect. The start one grows to the WithNavigation
     * inset while a navigation icon is shown, and the end one grows to the WithActions inset while
     * menu items are shown.
     */
    override fun getCurrentContentInsetEnd(): Int {
        return super.getCurrentContentInsetEnd()
    }

    override fun getCurrentContentInsetLeft(): Int {
        return super.getCurrentContentInsetLeft()
    }

    override fun getCurrentContentInsetRight(): Int {
        return super.getCurrentContentInsetRight()
    }

    override fun getCurrentContentInsetStart(): Int {
        return super.getCurrentContentInsetStart()
    }

    override fun getLogo(): Drawable? {
        return super.getLogo()
    }

    override fun getLogoDescription(): CharSequence? {
        return super.getLogoDescription()
    }

    override fun getMenu(): Menu {
        return super.getMenu()
    }

    override fun getNavigationContentDescription(): CharSequence? {
        return super.getNavigationContentDescription()
    }

    override fun getNavigationIcon(): Drawable? {
        return super.getNavigationIcon()
    }

    override fun getOverflowIcon(): Drawable? {
        return super.getOverflowIcon()
    }

    override fun getSubtitle(): CharSequence? {
        return super.getSubtitle()
    }

    override fun getTitle(): CharSequence? {
        return super.getTitle()
    }

    override fun getTitleMarginBottom(): Int {
        return super.getTitleMarginBottom()
    }

    override fun getTitleMarginEnd(): Int {
        return super.getTitleMarginEnd()
    }

    /**
     * This is true while a collapsible action view is expanded. collapseActionView collapses it
     * again.
     */
    override fun hasExpandedActionView(): Boolean {
        return super.hasExpandedActionView()
    }

    override fun hideOverflowMenu(): Boolean {
        return super.hideOverflowMenu()
    }

    /**
     * Items are inflated into getMenu(), after any items already there. Inflating the same
     * resource twice duplicates them.
     */
    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
    }

    override fun isOverflowMenuShowing(): Boolean {
        return super.isOverflowMenuShowing()
    }

    override fun setCollapseContentDescription(@StringRes resId: Int) {
        super.setCollapseContentDescription(resId)
    }

    override fun setCollapseContentDescription(description: CharSequence?) {
        super.setCollapseContentDescription(description)
    }

    override fun setCollapseIcon(@DrawableRes resId: Int) {
        super.setCollapseIcon(resId)
    }

    override fun setCollapseIcon(icon: Drawable?) {
        super.setCollapseIcon(icon)
    }

    override fun setContentInsetEndWithActions(insetEndWithActions: Int) {
        super.setContentInsetEndWithActions(insetEndWithActions)
    }


    override fun setContentInsetStartWithNavigation(insetStartWithNavigation: Int) {
        super.setContentInsetStartWithNavigation(insetStartWithNavigation)
    }


    /**
     * Absolute insets stay left and right in every layout direction. Relative insets swap sides in
     * right-to-left layouts. Both are in pixels.
     */
    override fun setContentInsetsAbsolute(contentInsetLeft: Int, contentInsetRight: Int) {
        super.setContentInsetsAbsolute(contentInsetLeft, contentInsetRight)
    }

    override fun setContentInsetsRelative(contentInsetStart: Int, contentInsetEnd: Int) {
        super.setContentInsetsRelative(contentInsetStart, contentInsetEnd)
    }


    override fun setLogo(@DrawableRes resId: Int) {
        super.setLogo(resId)
    }

    /**
     * Passing null removes the logo view from the bar.
     */
    override fun setLogo(drawable: Drawable?) {
        super.setLogo(drawable)
    }

    override fun setLogoDescription(@StringRes resId: Int) {
        super.setLogoDescription(resId)
    }

    override fun setLogoDescription(description: CharSequence?) {
        super.setLogoDescription(description)
    }

    override fun setNavigationContentDescription(@StringRes resId: Int) {
        super.setNavigationContentDescription(resId)
    }

    override fun setNavigationContentDescription(description: CharSequence?) {
        super.setNavigationContentDescription(description)
    }

    override fun setNavigationIcon(@DrawableRes resId: Int) {
        super.setNavigationIcon(resId)
    }

    /**
     * Passing null removes the navigation button from the bar.
     */
    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        super.setNavigationOnClickListener(listener)
    }

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        super.setOnMenuItemClickListener(listener)
    }

    override fun setOverflowIcon(icon: Drawable?) {
        super.setOverflowIcon(icon)
    }

    override fun setSubtitle(resId: Int) {
        super.setSubtitle(resId)
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        super.setSubtitle(subtitle)
    }

    /**
     * The appearance resource is resolved with the context passed in, not the view's own context.
     */
    override fun setSubtitleTextAppearance(context: Context?, resId: Int) {
        super.setSubtitleTextAppearance(context, resId)
    }

    override fun setSubtitleTextColor(@ColorInt color: Int) {
        super.setSubtitleTextColor(color)
    }

    override fun setSubtitleTextColor(color: ColorStateList) {
        super.setSubtitleTextColor(color)
    }

    override fun setTitle(resId: Int) {
        super.setTitle(resId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
    }

    override fun setTitleMarginBottom(margin: Int) {
        super.setTitleMarginBottom(margin)
    }

    override fun setTitleMarginEnd(margin: Int) {
        super.setTitleMarginEnd(margin)
    }

    override fun setTitleTextAppearance(context: Context?, resId: Int) {
        super.setTitleTextAppearance(context, resId)
    }


    /**
     * This overload takes a packed ARGB color value, not a color resource id.
     */
    override fun setTitleTextColor(@ColorInt color: Int) {
        super.setTitleTextColor(color)
    }

    override fun setTitleTextColor(color: ColorStateList) {
        super.setTitleTextColor(color)
    }


    /**
     * Both show and hide return false while no menu view exists yet.
     */
    override fun showOverflowMenu(): Boolean {
        return super.showOverflowMenu()
    }

}
