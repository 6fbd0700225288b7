/*
 * Reads and writes the device address book through the ContactsContract provider, using a
 * ContentResolver from the passed Context. Deletion works either on the raw contacts of one
 * contact id or on every aggregated contact that a full query returns. The add and update paths
 * insert rows into the Data table, one row per name, phone number or address, each keyed by a raw
 * contact id. A new contact gets that id from an empty RawContacts insert, so that insert always
 * comes before its Data inserts.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elmelix.txunlu.util.StringUtil;

import java.util.List;

public class AddressBookUtil {


    //根据contact_id删除联系人
    public static void deleteContactById(Context context, String id) {
        // A null or empty id returns before any provider call, so no selection with an empty
        // argument is issued.
        if (StringUtil.isEmpty(id)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Raw contacts are matched by their aggregate CONTACT_ID, so every raw contact joined into
        // that contact is removed in one delete call.
        String where = ContactsContract.RawContacts.CONTACT_ID + "=?";
        String[] params = new String[]{id};
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, where, params);
    }


    public static void deleteAll(Context context) {

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null,
                null, null);
        if (cursor != null) {

            // Each row is deleted through its lookup URI. The try/catch inside the loop lets the
            // loop move on to the next contact when one lookup or delete throws.
            while (cursor.moveToNext()) {
                try {
                    String lookUpKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                    resolver.delete(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookUpKey), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            cursor.close();
        }
    }


    /**
     * Appends one phone Data row per number to the raw contact given as id, each typed TYPE_WORK.
     * Existing phone rows are left as they are, and an empty list inserts nothing. One
     * ContentValues is reused, so clear() at the top of each pass keeps no key from the previous
     * number.
     */
    public static void updateContactPhoneNumber(Context context, String id, List<String> phoneNumbers) {

        ContentValues values = new ContentValues();

        for (String phoneNumber : phoneNumbers) {

            values.clear();
            //添加id
            values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, id);
            //绑定手机号
            values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            //号码存入data1
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            //插入data表
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

    }


    //添加联系人
    public static void addContactPhoneNumber(Context context, String name, List<String> phoneNumbers, String address) {
        // Example for numbers ["a","b","c"] and a non-empty address: one raw contact and five Data
        // rows are written. These are the name, "a" as TYPE_HOME, "b" and "c" as TYPE_WORK, and
        // one home postal row.
        ContentValues values = new ContentValues();
        //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // When the provider returns no URI there is no raw contact id, so nothing else is written.
        if (rawContactUri == null) {
            return;
        }

        // parseId reads the trailing numeric segment of the returned URI, which is the new raw
        // contact's row id that every Data row below refers to.
        long rawContactId = ContentUris.parseId(rawContactUri);

        //往data表入姓名数据
        values.clear();

        values.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);

        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);

        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        //往data表入电话数据

        int phoneCount = phoneNumbers.size();

        // Only the first number is typed TYPE_HOME. The loop below starts at index 1 so that
        // number is not written twice.
        if (phoneCount > 0) {
            values.clear();
            //添加id
            values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
            //绑定手机号
            values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            //号码存入data1
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumbers.get(0));
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
            //插入data表
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

        //添加电话


        if (phoneCount > 1) {


            for (int i = 1; i < phoneCount; i++) {

                values.clear();
                //添加id
                values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
                //绑定手机号
                values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                //号码存入data1
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumbers.get(i));
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                //插入data表
                context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }


        }

        // The address becomes a single home structured-postal row with only the formatted address
        // set. A null or empty address adds no row.
        if (!StringUtil.isEmpty(address)) {
            //添加地址
            values.clear();
            values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
            values.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address);

            //向联系人URI添加地址
            context.getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
        }


    }


}
