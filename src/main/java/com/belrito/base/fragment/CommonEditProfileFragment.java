package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

import app.alerts.AppHelper;
import app.fragment.listener.ProfileFocusListener;
import app.model.Person;
import app.util.AppUtils;

import io.realm.Realm;

/**
 * Edits the stored customer's first and last name and phone (AppHelper.saveCustomer); a field's
 * label and box are coloured when it takes the focus (ProfileFocusListener).
 */
public class CommonEditProfileFragment extends BaseFragment {

    public EditText firstNameEt;
    public EditText lastNameEt;
    public EditText phoneEt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        firstNameEt = field(view, R.id.firstNameEt, R.id.firstNameTv, R.id.firstNameLy);
        lastNameEt = field(view, R.id.lastNameEt, R.id.lastNameTv, R.id.lastNameLy);
        phoneEt = field(view, R.id.phoneEt, R.id.phoneTv, R.id.phoneLy);
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (customer != null) {
            firstNameEt.setText(customer.firstName);
            lastNameEt.setText(customer.lastName);
            phoneEt.setText(customer.phone);
        }
        view.findViewById(R.id.saveBtn).setOnClickListener(v -> save());
        return view;
    }

    private EditText field(View view, int editId, int labelId, int layoutId) {
        EditText editText = view.findViewById(editId);
        editText.setOnFocusChangeListener(new ProfileFocusListener(this, view.findViewById(labelId), (FrameLayout) view.findViewById(layoutId)));
        return editText;
    }

    /** Saves the fields into the stored customer, then goes back. */
    public void save() {
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        AppHelper.saveCustomer(customer != null ? customer.getEmail() : null, firstNameEt.getText().toString().trim(),
                lastNameEt.getText().toString().trim(), phoneEt.getText().toString().trim(), customer != null ? customer.note : null);
        AppHelper.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }
}
