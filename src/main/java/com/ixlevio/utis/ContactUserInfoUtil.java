package com.ixlevio.utis;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ixlevio.bean.ContactUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (needs READ_CONTACTS).
 */
public class ContactUserInfoUtil {

    /** Every phone number in the address book with its contact's name, sorted by name. */
    public static List<ContactUserInfo> getContactUsers(Context context) {
        List<ContactUserInfo> users = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                users.add(new ContactUserInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return users;
    }
}
