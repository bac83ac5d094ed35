package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Binding for R.layout.qzz_fragment_change_mobile with a LinearLayout root. It exposes two
 * EditTexts, four TextViews and the title view, all looked up once by bind.
 */
public final class QzzFragmentChangeMobileBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText codeEditor;

    @NonNull
    public final TextView descText;

    @NonNull
    public final EditText editor;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final LeftBackCenterTextTitleView titleView;

    /**
     * Fields do not share the parameter names; for example qzzChangeMobileEditor becomes editor
     * and qzzChangeMobileGetcode becomes getCodeText. Keep the argument order matched with the
     * call in bind, since several parameters share a type and a swap would still compile.
     */
    public QzzFragmentChangeMobileBinding(@NonNull LinearLayout rootView,
            @NonNull EditText qzzChangeMobileCodeEditor, @NonNull TextView qzzChangeMobileDesc,
            @NonNull EditText qzzChangeMobileEditor, @NonNull TextView qzzChangeMobileGetcode,
            @NonNull TextView qzzChangeMobileHelp, @NonNull TextView qzzChangeMobileSubmit,
            @NonNull LeftBackCenterTextTitleView qzzChangeMobileTitle) {
        this.rootView = rootView;
        this.codeEditor = qzzChangeMobileCodeEditor;
        this.descText = qzzChangeMobileDesc;
        this.editor = qzzChangeMobileEditor;
        this.getCodeText = qzzChangeMobileGetcode;
        this.helpText = qzzChangeMobileHelp;
        this.submitText = qzzChangeMobileSubmit;
        this.titleView = qzzChangeMobileTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QzzFragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root element cannot be turned into layout
        // params and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QzzFragmentChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater never attaches. The optional addView does it instead,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.qzz_fragment_change_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QzzFragmentChangeMobileBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so after a break id names the first view that
        // was not found.
        missingId: {
            id = R.id.qzz_change_mobile_code_editor;
            EditText qzzChangeMobileCodeEditor = rootView.findViewById(id);
            if (qzzChangeMobileCodeEditor == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_desc;
            TextView qzzChangeMobileDesc = rootView.findViewById(id);
            if (qzzChangeMobileDesc == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_editor;
            EditText qzzChangeMobileEditor = rootView.findViewById(id);
            if (qzzChangeMobileEditor == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_getcode;
            TextView qzzChangeMobileGetcode = rootView.findViewById(id);
            if (qzzChangeMobileGetcode == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_help;
            TextView qzzChangeMobileHelp = rootView.findViewById(id);
            if (qzzChangeMobileHelp == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_submit;
            TextView qzzChangeMobileSubmit = rootView.findViewById(id);
            if (qzzChangeMobileSubmit == null) {
                break missingId;
            }

            id = R.id.qzz_change_mobile_title;
            LeftBackCenterTextTitleView qzzChangeMobileTitle = rootView.findViewById(id);
            if (qzzChangeMobileTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all
            // child lookups have passed.
            return new QzzFragmentChangeMobileBinding((LinearLayout) rootView,
                    qzzChangeMobileCodeEditor, qzzChangeMobileDesc, qzzChangeMobileEditor,
                    qzzChangeMobileGetcode, qzzChangeMobileHelp, qzzChangeMobileSubmit,
                    qzzChangeMobileTitle);
        }
        // The resource name turns the numeric ID into a readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
