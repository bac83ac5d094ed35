package com.valvozo.business.util

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider
import com.zx.common.base.BaseFragment
import com.zx.common.dialog.DialogHandle
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.Environment
import com.zx.common.dialog.EnvironmentProperty
import com.zx.common.dialog.bindToLifecycle
import com.zx.common.dialog.show
import com.zx.common.dialog.withComponentOrSelf
import com.zx.common.dialog.wrapSystemDialog
import com.zx.common.utils.findActivity
import com.zx.common.utils.findLazy
import com.zx.common.utils.toNoNullViewHolder

object Dialog {

    private suspend fun createStyledDialog(
        @LayoutRes layoutRes: Int,
        context: Context
    ): android.app.Dialog {
        return AppCompatDialog(
            context,
            DialogDefaultStyleProvider.provider.exitAnimation
        ).apply {
            setContentView(layoutRes)
            window?.setWindowAnimations(DialogDefaultStyleProvider.provider.enterAnimation)
        }
    }

    /**
     * Shows the dialog in the hosting [BaseFragment] if there is one, else in the hosting
     * [FragmentActivity].
     */
    fun showDialogForView(
        view: View,
        @LayoutRes layoutRes: Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        // findFragment throws when the view is not attached under a fragment, so a failure becomes
        // null and falls through to the activity lookup.
        val fragment = runCatching { view.findFragment<BaseFragment>() }.getOrNull()
        if (fragment != null) {
            return showDialog(fragment, layoutRes, initializer)
        }
        // Without a FragmentActivity host nothing is shown and the initializer never runs.
        val activity = view.findActivity() as? FragmentActivity ?: return DialogHandle.EMPTY
        return showDialog(activity, layoutRes, initializer)
    }

    fun showDialog(
        fragment: Fragment,
        @LayoutRes layoutRes: Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        return showDefaultStyleDialog(
            EnvironmentProperty.create(fragment).withComponentOrSelf().bindToLifecycle(
                fragment.requireActivity()
            ),
            layoutRes,
            initializer
        )
    }

    fun showDialog(
        activity: FragmentActivity,
        @LayoutRes layoutRes: Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        return showDefaultStyleDialog(
            EnvironmentProperty.create(activity).withComponentOrSelf().bindToLifecycle(activity),
            layoutRes,
            initializer
        )
    }

    /**
     * Builds the dialog from the default style layout and inflates [layoutRes] into its stub.
     */
    fun showDefaultStyleDialog(
        environment: Environment,
        @LayoutRes layoutRes: Int,
        initializer: suspend DefaultStyleDialogHolder.() -> Unit
    ): DialogHandle {
        val provider = DialogDefaultStyleProvider.provider
        val layoutProp = provider.view.layout
        // A zero layout means the provider has no default style, so no dialog is created and the
        // initializer never runs.
        if (layoutProp == 0) {
            return DialogHandle.EMPTY
        }
        return showDialog(environment, {
            createStyledDialog(layoutProp, environment.context)
        }, {
            // Here view is the dialog's android.R.id.content view, so the stub is searched in the
            // whole styled layout.
            val stubView = provider.view.createViewStub(view)
            stubView.layoutResource = layoutRes
            // The inflated root takes over the stub's id, so lookups by that id still work after
            // inflation.
            stubView.inflatedId = stubView.id
            val contentView = stubView.inflate()
            // The holder gets the full styled view as parent and only the inflated content as its
            // view.
            initializer(DefaultStyleDialogHolder(view, contentView, dialog, environment, handle))
        })
    }


    fun showDialog(
        environment: Environment,
        dialog: suspend () -> android.app.Dialog,
        initializer: suspend DialogHolder.() -> Unit
    ): DialogHandle {
        return DialogManager.show(environment) {
            val _dialog = dialog()
            initializer(
                DialogHolder(
                    _dialog.findViewById(android.R.id.content),
                    _dialog,
                    it.environment,
                    it.handle
                )
            )
            // The initializer completes before the dialog is wrapped for the manager.
            _dialog.wrapSystemDialog(it.environment, it.handle)
        }
    }

    class DefaultStyleDialogHolder(
        parent: View,
        override val view: View,
        dialog: android.app.Dialog,
        environment: Environment,
        override val handle: DialogHandle
    ) : DialogHolder(view, dialog, environment, handle) {
        /**
         * Lookups are limited to the inflated content; the action view is found in the parent
         * instead.
         */
        override fun <T : View> findView(id: Int): T {
            return view.findViewById(id)
        }

        private var cancelAction: suspend View.() -> Unit = {}
        val actionView: View by parent.findLazy(DialogDefaultStyleProvider.provider.view.styleRes)
        var cancelable: Boolean = true
            set(value) {
                // Only touch-outside cancelling changes; back-key handling is left as it was.
                dialog.setCanceledOnTouchOutside(value)
                field = value
            }
        var visible: Boolean = true
            set(value) {
                actionView.isGone = !value
                field = value
            }
        var ready: Boolean = true

        init {
            // Clicking the action view runs the cancel action, then dismisses the dialog.
            actionView.toNoNullViewHolder().setClickAction {
                actionView.cancelAction()
                dismiss()
            }
        }

        /**
         * Each call replaces the previous action; the default does nothing.
         */
        fun onCancel(action: suspend View.() -> Unit) {
            cancelAction = action
        }
    }

    open class DialogHolder(
        open val view: View,
        val dialog: android.app.Dialog,
        val environment: Environment,
        open val handle: DialogHandle
    ) {
        fun dismiss() {
            // Dismissing goes through the handle rather than the dialog directly.
            handle.dismiss()
        }

        open fun <T : View> findView(id: Int): T {
            return view.findViewById(id)
        }

        suspend fun <T : View> onView(id: Int, initializer: suspend T.() -> Unit) {
            findView<T>(id).initializer()
        }

        suspend fun onRootView(initializer: suspend View.() -> Unit) {
            view.initializer()
        }
    }
}
