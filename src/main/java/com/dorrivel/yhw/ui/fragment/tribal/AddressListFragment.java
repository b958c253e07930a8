/*
 * Shows the device's phone contacts in a list and filters it as the user types. Loading starts in
 * initData through readContactsPerm. If READ_CONTACTS is already held, setupRecyclerView reads the
 * phone rows from the contacts provider into the shared contacts list and attaches an adapter.
 * Otherwise EasyPermissions asks for the permission under request code 102, and its
 * AfterPermissionGranted annotation runs readContactsPerm again once it is granted. The search
 * watcher builds a filtered copy of that same list for the adapter, so it has no effect until
 * contacts are loaded. A permanent denial, or an empty contact list, opens the app-settings
 * dialog, and cancelling that dialog finishes the host activity.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.Manifest;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.tribes_module.data.response.tribe.RangeParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.AddressListItem;
import com.dorrivel.yhw.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description : 手机通讯录
 */
public class AddressListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.recycler_view)
    RecyclerView                     recyclerView;
    @BindView(R.id.search)
    EditText                         search;
    /**
     * Full unfiltered result of queryContacts, and null until setupRecyclerView runs after
     * permission is held. The search filter reads this list but never changes it.
     */
    private   List<RangeParams>      contacts;
    private   BaseRvAdapter<RangeParams> adapter;

    /**
     * The arguments bundle is empty because the fragment reads no arguments.
     */
    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_address_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Either loads the contacts at once or starts a permission request; a grant brings control
        // back here through the AfterPermissionGranted annotation.
        readContactsPerm();
    }

    @Override
    public void initEvent() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the contacts are loaded, for example while permission is pending, typing
                // changes nothing.
                if (contacts != null) {
                    // Both the query and each field are uppercased, so matching ignores case:
                    // "ann" matches "Anna" because "ANNA" contains "ANN".
                    String text = s.toString().toUpperCase();
                    // An empty query restores the full list instead of running the filter.
                    if (TextUtils.isEmpty(text)) {
                        if (adapter != null) {
                            adapter.setData(contacts);
                        }
                    } else {
                        // A contact is kept if its label or its value contains the query. A null
                        // field never matches.
                        List<RangeParams> mInvites = new ArrayList<>();
                        for (RangeParams invite : contacts) {
                            if ((invite.label != null && invite.label.toUpperCase().contains(text)) || (invite.value != null && invite.value.toUpperCase().contains(text))) {
                                mInvites.add(invite);
                            }
                        }
                        // The adapter is still null when setupRecyclerView returned early on an
                        // empty contact list.
                        if (adapter != null) {
                            adapter.setData(mInvites);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. An ordinary denial leaves the list
        // empty and shows nothing more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionSettingsDialog();
        }
    }

    /**
     * Nothing is done here; on a grant, loading goes through the method annotated with
     * AfterPermissionGranted(102).
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 102 must match the code passed to requestPermissions and to the dialog's setRequestCode. The
     * annotation makes EasyPermissions call this method again once the permission is granted under
     * that code.
     */
    @AfterPermissionGranted(102)
    private void readContactsPerm() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_CONTACTS)) {
            setupRecyclerView();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_read_contacts_perm), 102, Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * An empty result is treated like a missing permission: the settings dialog is shown and no
     * adapter is attached. A caught SecurityException in queryContacts also gives an empty result.
     */
    private void setupRecyclerView() {
        contacts = queryContacts();
        if (contacts == null || contacts.size() == 0) {
            showPermissionSettingsDialog();
            return;
        }

        // The adapter starts with the same list the search filter reads. Each row is bound by an
        // AddressListItem that is given this fragment.
        adapter = new BaseRvAdapter<RangeParams>(contacts) {
            @Override
            protected RvConvertViewHolder.ConvertListener<RangeParams> createConvertHelper(int viewType) {
                return new AddressListItem(AddressListFragment.this);
            }
        };
        // The whole list is local, so load-more paging is switched off.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Adds one entry per phone-number row, so a contact with two numbers appears twice with the
     * same contact id. Hyphens and spaces are removed from the number: "138-0000 1111" becomes
     * "13800001111". A SecurityException is caught and the rows read so far are returned, possibly
     * none. The cursor is closed in the finally block on every path.
     */
    private List<RangeParams> queryContacts() {
        List<RangeParams> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null projection requests every column; there is no selection and no sort order.
            cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,null,null,null);
            if (cursor.moveToFirst()) {
                do {
                    String userName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));    //取得联系人姓名
                    String lables = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String value = null;
                    if (lables != null) {
                        value = lables.replaceAll("-", "").replaceAll(" ", "");
                    }
                    long photo_id = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
                    long id = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    RangeParams range = new RangeParams(userName, value, photo_id, id);
                    contacts.add(range);
                } while (cursor.moveToNext());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens a dialog leading to the app's settings, under request code 102. Its negative button
     * finishes the whole host activity, not just this fragment.
     */
    private void showPermissionSettingsDialog() {
        new AppSettingsDialog.Builder(this)
                .setTitle("权限必需")
                .setRationale("这个程序可能无法正确工作没有请求读取联系人的权限。打开应用程序设置修改应用程序的权限。")
                .setPositiveButton(getString(R.string.ok))
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .setRequestCode(102)
                .build()
                .show();
    }

}
