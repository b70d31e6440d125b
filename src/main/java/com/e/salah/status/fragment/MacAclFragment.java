/*
 * Edits a wireless MAC access-control list kept in ConfigurationAct.deviceControl settings.
 * loadSettings reads the on/off status, the allow/deny policy and the numbered entries into
 * macEntries, and refreshList shows them. A click on an operation button sets action, and a later
 * click on a row carries out edit, toggle or delete on that row, with edit and delete going
 * through dialogs whose OK button runs applyDialogResult. Changes stay in memory until refresh
 * writes them back under renumbered keys and removes keys past the new size. A "settings" local
 * broadcast reloads everything and drops any unsaved edits.
 */
package com.e.salah.status.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.e.salah.NumberParser;
import com.e.salah.android.base.ActionDialog;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.adapter.MacAclAdapter;
import com.e.salah.status.profile.Profile;
import com.e.salah.ubntstatus.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * MacAcl fragment in setting activity
 */
public class MacAclFragment extends ConfigFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ToggleButton aclToggle;
    private Spinner policySpinner;
    private ListView macListView;
    private ImageButton addButton;
    private ImageButton editButton;
    private ImageButton toggleButton;
    private ImageButton deleteButton;
    private TextView operationText;

    private EditText macEditText;
    private EditText commentEditText;
    private CheckBox enabledCheckBox;

    /**
     * Working copy of the list: each Profile holds the MAC in its name, the comment in its address
     * and the status in its enabled flag, following the constructor order used in loadSettings.
     */
    private ArrayList<Profile> macEntries;
    /**
     * Number of entries read at the last load; refresh uses it to find the old numbered keys that
     * must be removed when the list has shrunk.
     */
    private int macCount;
    /**
     * Row last clicked in the list; onItemClick sets it before any dialog opens, and
     * applyDialogResult reads it later.
     */
    private int selectedIndex;
    /**
     * Current operation, held as a string resource id (blank, add, edit, toggle or delete); it
     * also serves as the dialog title and as the switch key in onItemClick and applyDialogResult.
     */
    private int action;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a non-null root attaches the layout to container and returns container,
        // so the container is emptied first and rootView is the container itself.
        container.removeAllViews();
        View rootView = inflater.inflate(R.layout.fragment_mac_acl, container);

        policySpinner = ((Spinner) rootView.findViewById(R.id.sp_policy));
        macListView = ((ListView) rootView.findViewById(R.id.lv_mac_address));
        macListView.setOnItemClickListener(this);
        aclToggle = ((ToggleButton) rootView.findViewById(R.id.tb_mac_acl));
        aclToggle.setOnClickListener(this);

        addButton = ((ImageButton) rootView.findViewById(R.id.btn_add_mac_acl));
        addButton.setOnClickListener(this);
        editButton = ((ImageButton) rootView.findViewById(R.id.btn_edit_mac_acl));
        editButton.setOnClickListener(this);
        toggleButton = ((ImageButton) rootView.findViewById(R.id.btn_toggle_mac_acl));
        toggleButton.setOnClickListener(this);
        deleteButton = ((ImageButton) rootView.findViewById(R.id.btn_delete_mac_acl));
        deleteButton.setOnClickListener(this);
        operationText = ((TextView) rootView.findViewById(R.id.tv_opreation));

        // The views must be found before loadSettings fills them, and the receiver is registered
        // only once they exist.
        initViews(rootView);
        loadSettings();
        registerSettingsReceiver();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * init views
     *
     * @param parent parent view
     */
    private void initViews(View parent) {

    }

    /**
     * register local receiver to receive broadcast refresh macAclFragment
     */
    private void registerSettingsReceiver() {
        LocalBroadcastManager
                .getInstance(activity)
                .registerReceiver(
                        settingsReceiver,
                        new IntentFilter("settings")
                );
    }

    /**
     * Any "settings" broadcast replaces macEntries with the stored values, so edits not yet saved
     * by refresh are lost.
     */
    private BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSettings();
        }
    };

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; if it stayed registered, the receiver would
        // go on calling loadSettings on views of a destroyed layout.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(settingsReceiver);
        super.onDestroyView();
    }

    /**
     * load settings
     */
    private void loadSettings() {
        // A missing status counts as disabled. For the policy, "allow" in any case maps to spinner
        // position 0 and every other value maps to 1, so the spinner must list allow first.
        boolean status = ConfigurationAct.deviceControl.getSettingValue("wireless.1.mac_acl.status", "disabled").equalsIgnoreCase("enabled");
        int policy = ConfigurationAct.deviceControl.getSettingValue("wireless.1.mac_acl.policy", "allow").equalsIgnoreCase("allow") ? 0 : 1;
        aclToggle.setChecked(status);
        policySpinner.setSelection(policy);

        // The count comes from the key "mac.acl.count", not from a wireless.1 key, and 0 is the
        // fallback passed in for a missing or unreadable value.
        String count = ConfigurationAct.deviceControl.getSettingValue("mac.acl.count", "0");
        macCount = NumberParser.parseInt(count, 0);
        // A new list replaces the old one, so earlier in-memory edits are discarded here.
        macEntries = new ArrayList<>();
        if (macCount > 0) {
            // Stored keys are numbered from 1: a count of 3 reads indices 1, 2 and 3 into list
            // positions 0, 1 and 2.
            for (int i = 1; i <= macCount; i++) {
                String address = "wireless.1.mac_acl." + i + ".mac";
                String enabled = "wireless.1.mac_acl." + i + ".status";
                String comment = "wireless.1.mac_acl." + i + ".comment";
                // Arguments are MAC, comment and status, and a missing status gives false.
                Profile tempMac = new Profile
                        (
                                ConfigurationAct.deviceControl.getSettingValue(address, ""),
                                ConfigurationAct.deviceControl.getSettingValue(comment, ""),
                                ConfigurationAct.deviceControl.getSettingValue(enabled, "").equalsIgnoreCase("enabled")
                        );
                macEntries.add(tempMac);
            }
        }

        refreshList();
    }

    /**
     * refresh list view with macEntries
     */
    private void refreshList() {
        if (macEntries.size() > 0) {
            // The adapter wraps macEntries itself, so only this branch shows rows that edit,
            // toggle and delete can change.
            macListView.setAdapter(new MacAclAdapter(activity, R.layout.item_list_mac_acl, macEntries));
            editButton.setEnabled(true);
            toggleButton.setEnabled(true);
            deleteButton.setEnabled(true);
        } else {
            // An empty list shows a single placeholder row that is not in macEntries, so the row
            // actions are disabled and the size checks elsewhere stop them from touching it.
            ArrayList<Profile> placeHolderList = new ArrayList<>();
            placeHolderList.add(new Profile("00:00:00:00:00:00", "No MAC Added", false));
            macListView.setAdapter(new MacAclAdapter(activity, R.layout.item_list_mac_acl, placeHolderList));

            editButton.setEnabled(false);
            toggleButton.setEnabled(false);
            deleteButton.setEnabled(false);
            // addButton here is whichever operation button was selected last, because onClick
            // reassigns the field, so this clears that highlight.
            addButton.setSelected(false);

            // Resets action to blank and clears the label, so an edit, toggle or delete mode ends
            // once the list is empty.
            operationText.setText(action = R.string.blank);
        }
    }

    @Override
    public void onClick(View v) {
        // This is a view id for now; every listed case below replaces it with a string resource id
        // before it is used.
        action = v.getId();

        // addButton keeps the last selected operation button
        if (R.id.tb_mac_acl != v.getId()) {
            // After this assignment the field can hold the edit, toggle or delete button, so later
            // uses of addButton act on that button.
            addButton.setSelected(false);
            (addButton = (ImageButton) v).setSelected(true);
        }

        switch (v.getId()) {
            case R.id.tb_mac_acl:
                // The master toggle enables or disables the policy spinner, the list and the
                // operation buttons together.
                boolean isChecked = aclToggle.isChecked();
                policySpinner.setEnabled(isChecked);
                macListView.setEnabled(isChecked);
                // Enabling a container does not enable its child views, so each button follows too.
                ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.ll_button);
                buttons.setEnabled(isChecked);
                for (int i = 0; i < buttons.getChildCount(); i++)
                    buttons.getChildAt(i).setEnabled(isChecked);
                // Turning the list on or off is not an operation, so the label is cleared.
                action = R.string.blank;
                break;

            case R.id.btn_add_mac_acl:
                // Adding acts at once instead of waiting for a row click, so the add button does
                // not stay highlighted.
                addButton.setSelected(false);
                action = R.string.add;
                showAddOrEditDialog();
                break;

            // Edit, toggle and delete only set the mode here; onItemClick does the work when a row
            // is clicked next.
            case R.id.btn_edit_mac_acl:
                action = R.string.edit;
                break;

            case R.id.btn_toggle_mac_acl:
                action = R.string.toggle;
                break;

            case R.id.btn_delete_mac_acl:
                action = R.string.delete;
                break;
        }

        // Reports the chosen operation's text through BaseApplication.sendEvent under this
        // fragment's tag.
        BaseApplication.sendEvent(tag, "onClick", getString(action));
        // The label shows the pending row operation; for add it stays blank, because add shows its
        // name only as the dialog title.
        operationText.setText(action != R.string.add ? action : R.string.blank);
    }

    /**
     * show dialog to add or edit MAC address
     */
    private void showAddOrEditDialog() {
        // The same dialog serves add and edit; its title is the current action's string.
        ActionDialog mac = new ActionDialog(activity, R.layout.dialog_with_2edittext_1checkbox, R.id.tv_dialog_title);
        mac.setTitleRes(action)
                .bindPositiveButton(R.id.btn_ok_dialog)
                .bindNegativeButton(R.id.btn_cancel_dialog);

        // The fields are kept in members so applyDialogResult can read them once OK is pressed.
        macEditText = ((EditText) mac.findViewById(R.id.et1_dialog));
        commentEditText = ((EditText) mac.findViewById(R.id.et2_dialog));
        enabledCheckBox = ((CheckBox) mac.findViewById(R.id.cb1_dialog));

        // Only edit pre-fills the dialog, with the MAC from name and the comment from address; add
        // opens empty.
        if (macEntries.size() != 0 && action == R.string.edit) {
            macEditText.setText(macEntries.get(selectedIndex).getName());
            commentEditText.setText(macEntries.get(selectedIndex).getAddress());
            enabledCheckBox.setChecked(macEntries.get(selectedIndex).getEnabled());
        }

        // Pressing OK runs call, which delegates to applyResult and from there to
        // applyDialogResult, while action still holds add or edit.
        mac.setPositiveAction(new Callable<Void>() {
            public Void applyResult() {
                applyDialogResult();
                return null;
            }

            @Override
            public Void call() throws Exception {
                return applyResult();
            }
        }).show();
    }

    /**
     * show a warning dialog to verify user delete decision
     */
    private void showDeleteConfirmDialog() {
        // Confirms a delete: the title is the action's string, and OK runs applyDialogResult,
        // which removes the row at selectedIndex.
        new ActionDialog
                (
                        activity,
                        R.layout.dialog_warning,
                        R.id.tv_dialog_title,
                        R.id.tv_msg_dialog,
                        R.id.btn_ok_dialog,
                        R.id.btn_cancel_dialog)
                .setTitleRes(action)
                .setMessageRes(R.string.are_you_sure)
                .setPositiveAction(new Callable<Void>() {
                    public Void applyResult() {
                        applyDialogResult();
                        return null;
                    }

                    @Override
                    public Void call() throws Exception {
                        return applyResult();
                    }
                })
                .show();
    }

    /**
     * apply action dialog result
     */
    private void applyDialogResult() {
        // Branches on the action in effect when OK is pressed; toggle never reaches here because
        // onItemClick handles it directly.
        switch (action) {
            case R.string.edit:
                // The size check keeps an edit from reaching the placeholder row when the list is
                // empty.
                if (macEntries.size() != 0) {
                    macEntries.get(selectedIndex).setName(macEditText.getText().toString());
                    macEntries.get(selectedIndex).setAddress(commentEditText.getText().toString());
                    macEntries.get(selectedIndex).setEnabled(enabledCheckBox.isChecked());

                    refreshList();
                }
                break;

            case R.string.add:
                // New entries go to the end, so on save the entry takes the next number after the
                // existing ones.
                macEntries.add(new Profile(
                        macEditText.getText().toString(),
                        commentEditText.getText().toString(),
                        enabledCheckBox.isChecked()
                ));

                refreshList();
                break;

            case R.string.delete:
                if (macEntries.size() != 0) {
                    // Removing shifts later rows down one place, and refresh renumbers the stored
                    // keys to match.
                    macEntries.remove(selectedIndex);
                    refreshList();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On an empty list the only row is the placeholder at position 0, which the size checks
        // below and in applyDialogResult keep out of macEntries.
        selectedIndex = position;
        switch (action) {
            case R.string.edit:
                showAddOrEditDialog();
                break;

            case R.string.toggle:
                if (macEntries.size() != 0) {
                    Profile temp = macEntries.get(position);
                    // Toggle needs no dialog: the row's enabled flag flips at once and the list is
                    // redrawn.
                    macEntries.get(position).setEnabled(!temp.getEnabled());
                    refreshList();
                }
                break;

            case R.string.delete:
                showDeleteConfirmDialog();
                break;
        }
    }

    @Override
    public void refresh() {
        // Writes back the master switch and the policy, with spinner position 0 mapping to "allow"
        // and every other position to "deny".
        ConfigurationAct.deviceControl.setSettingValue("wireless.1.mac_acl.status", aclToggle.isChecked() ? "enabled" : "disabled");
        ConfigurationAct.deviceControl.setSettingValue("wireless.1.mac_acl.policy", (policySpinner.getSelectedItemPosition() == 0) ? "allow" : "deny");

        // Entries are written under contiguous numbers from 1 in list order, so a deletion in the
        // middle moves every later entry down one number.
        final int MAC_COUNT_TEMP = macEntries.size();
        if (MAC_COUNT_TEMP > 0) {
            for (int i = 1; i <= MAC_COUNT_TEMP; i++) {
                Profile temp = macEntries.get(i - 1);
                ConfigurationAct.deviceControl.setSettingValue("wireless.1.mac_acl." + i + ".mac", temp.getName());
                ConfigurationAct.deviceControl.setSettingValue("wireless.1.mac_acl." + i + ".status", temp.getEnabled() ? "enabled" : "disabled");
                ConfigurationAct.deviceControl.setSettingValue("wireless.1.mac_acl." + i + ".comment", temp.getAddress());

            }
        }

        // remove entries that are no longer in the list
        if (MAC_COUNT_TEMP < macCount) {
            // Example: 4 entries loaded and 1 deleted gives a list of size 3; indices 1 to 3 are
            // rewritten above, and only index 4's three keys are removed here.
            for (int i = MAC_COUNT_TEMP + 1; i <= macCount; i++) {
                ConfigurationAct.deviceControl.removeValue("wireless.1.mac_acl." + i + ".mac");
                ConfigurationAct.deviceControl.removeValue("wireless.1.mac_acl." + i + ".status");
                ConfigurationAct.deviceControl.removeValue("wireless.1.mac_acl." + i + ".comment");
            }
        }
    }
}
