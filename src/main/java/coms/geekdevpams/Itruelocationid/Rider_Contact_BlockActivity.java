/*
 * Manages blocked contacts. onCreate starts the StartApp SDK, loads an ad, fills a ViewPager with
 * BlockedContactsPagerAdapter and runs a ContactLoader. The add-number menu item opens a dialog
 * whose name and phone inputs are stored in fields. onActivityResult can then fill those inputs
 * from a picked contact, and the dialog's buttons get listener objects built with this activity
 * and the dialog.
 */
package coms.geekdevpams.Itruelocationid;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import coms.geekdevpams.Itruelocationid.adapter.BlockedContactsPagerAdapter;

@SuppressLint("NewApi")
public class Rider_Contact_BlockActivity extends FragmentActivity {

    private BlockedContactsPagerAdapter pagerAdapter;
    private ActionBar actionBar;
    BlockedContactAdapter listAdapter;
    EditText phoneNumberInput;
    EditText contactNameInput;
    Button blockButton;
    ListView contactsListView;
    Cursor cursor;
    Integer selectedId;
    Button cancelButton;
    Button addContactButton;
    protected int pickRequestCode;
    ContactLoader contactLoader;
    /**
     * Built at field initialisation with this activity. It is loaded in onCreate and told of back
     * presses.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);
        // Only results for pickRequestCode are handled; a cancelled pick changes nothing.
        if (reqCode == pickRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // A null data intent throws here and is caught, so nothing changes.
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    if (c.getCount() > 0) {
                        // Every row overwrites the two inputs, so with several rows the last row's
                        // name and number are what remain.
                        while (c.moveToNext()) {
                            String contactName = c
                                    .getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            // Both columns are read before either input is set. A result without
                            // the phone number column throws here and leaves both inputs
                            // untouched.
                            String contactNumber = c
                                    .getString(c
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // The inputs exist only after the add-number dialog has been opened.
                            // Before that they are null, and the exception is caught.
                            contactNameInput.setText(contactName);
                            phoneNumberInput.setText(contactNumber);
                        }
                    }
                    c.close();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is told of the back press only after the activity has already handled it.
        startAppAd.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_stdcodes);
        // The SDK is initialised with the app id string before startAppAd.loadAd(). Both calls sit
        // outside the try below, so their failures are not swallowed by it.
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        startAppAd.loadAd();
        try {
            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            // Uses the support fragment manager, matching the FragmentActivity base class.
            pager.setAdapter(new BlockedContactsPagerAdapter(getSupportFragmentManager()));

            contactLoader = new ContactLoader(this);
            contactLoader.load();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addcontact_block, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.addnumber) {
            try {
                // A new dialog is built on every selection, and the input and button fields are
                // reassigned to it. As a result, listeners and onActivityResult act on the latest
                // dialog.
                final Dialog d = new Dialog(this);
                d.setContentView(R.layout.rider_insert);
                d.setTitle("Add Blocked Contact");

                contactNameInput = ((EditText) d
                        .findViewById(R.id.contact_name));
                phoneNumberInput = ((EditText) d
                        .findViewById(R.id.phone_number));
                addContactButton = ((Button) d.findViewById(R.id.add_contact));
                addContactButton
                        .setOnClickListener(new AddContactClickListener(this));
                blockButton = ((Button) d.findViewById(R.id.btn_block));
                blockButton.setOnClickListener(new BlockClickListener(this, d));
                d.show();
                cancelButton = ((Button) d.findViewById(R.id.btn_cancel));
                cancelButton.setOnClickListener(new CancelClickListener(this, d));
                // True is returned only when the dialog was built. On any exception, control falls
                // through to the superclass result.
                return true;
            } catch (Exception e) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
