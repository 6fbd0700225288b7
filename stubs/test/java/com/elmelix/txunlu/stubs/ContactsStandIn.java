/*
 * Tests fill this provider with addContact or seed and read it back with names(), while the app
 * reaches it through the usual contacts URIs.
 */
package com.elmelix.txunlu.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider (a device part, authority com.android.contacts), which
 * Robolectric does not have. It keeps contacts, raw contacts and data rows (name, phone, postal) in an
 * in-memory SQLite database and answers the queries, inserts and deletes that ScanUtil and
 * AddressBookUtil make. Contact ids and raw contact ids come from separate sequences, as on a phone
 * (contacts from 1, raw contacts from 101).
 */
public class ContactsStandIn extends ContentProvider {

    private static final int CONTACTS = 1, LOOKUP = 2, RAW_CONTACTS = 3, DATA = 4, PHONES = 5, POSTALS = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/lookup/*", LOOKUP);
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/postals", POSTALS);
    }

    private SQLiteDatabase db;

    /** Registers a fresh, empty provider with Robolectric. */
    public static ContactsStandIn install() {
        return Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " has_phone_number INTEGER NOT NULL DEFAULT 0, lookup TEXT)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                + " mimetype TEXT, data1 TEXT, data2 INTEGER)");
        db.execSQL("CREATE VIEW data_view AS SELECT data.*, raw_contacts.contact_id AS contact_id"
                + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
        // raw contact ids start at 101
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES ('raw_contacts', 100)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case RAW_CONTACTS:
                return db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case DATA:
                return db.query("data_view", projection, selection, selectionArgs, null, null, sortOrder);
            case PHONES:
                return queryData(Phone.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
            case POSTALS:
                return queryData(StructuredPostal.CONTENT_ITEM_TYPE, projection, selection, selectionArgs, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    private Cursor queryData(String mimetype, String[] projection, String selection, String[] selectionArgs,
                             String sortOrder) {
        List<String> args = new ArrayList<>();
        args.add(mimetype);
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        String where = "mimetype = ?" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("data_view", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                // A new raw contact gets its own aggregate contact.
                long contactId = db.insert("contacts", "display_name", new ContentValues());
                ContentValues raw = new ContentValues();
                raw.put("contact_id", contactId);
                long rawId = db.insert("raw_contacts", null, raw);
                db.execSQL("UPDATE contacts SET lookup = ? WHERE _id = ?", new Object[]{"0r" + rawId, contactId});
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId);
            }
            case DATA: {
                String rawId = values.getAsString(ContactsContract.Data.RAW_CONTACT_ID);
                // As on a phone, a data row needs an existing raw contact.
                if (rawId == null || !exists("SELECT 1 FROM raw_contacts WHERE _id = ?", rawId)) {
                    return null;
                }
                long id = db.insert("data", null, values);
                String owner = "WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?)";
                String mimetype = values.getAsString(ContactsContract.Data.MIMETYPE);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    db.execSQL("UPDATE contacts SET display_name = ? " + owner,
                            new Object[]{values.getAsString(StructuredName.DISPLAY_NAME), rawId});
                } else if (Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    db.execSQL("UPDATE contacts SET has_phone_number = 1 " + owner, new Object[]{rawId});
                }
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
            }
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                return deleteRawContacts(selection, selectionArgs);
            case LOOKUP:
                return deleteRawContacts("contact_id IN (SELECT _id FROM contacts WHERE lookup = ?)",
                        new String[]{uri.getPathSegments().get(2)});
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    /** Removes the raw contacts, their data, and the contacts left without a raw contact. */
    private int deleteRawContacts(String selection, String[] selectionArgs) {
        String where = selection == null ? "" : " WHERE " + selection;
        Object[] args = selectionArgs == null ? new Object[0] : selectionArgs;
        db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts" + where + ")", args);
        // Rows are removed at once here, whereas the phone's provider, for a caller that is not a
        // sync adapter, first only marks raw contacts as deleted.
        int count = db.delete("raw_contacts", selection, selectionArgs);
        db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
        return count;
    }

    private boolean exists(String sql, String arg) {
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.moveToFirst();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Any update throws here, while the phone's provider updates the rows that match.
        throw new UnsupportedOperationException("the app updates no contact rows");
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives null here, whereas the phone's provider returns the MIME type of the
        // matching table or row.
        return null;
    }

    // ---- test side ----

    /** Adds a contact the way the phone's own editor would: a raw contact, then its data rows. */
    public long addContact(String name, String address, String... numbers) {
        long rawId = ContentUris.parseId(insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        insertData(rawId, StructuredName.CONTENT_ITEM_TYPE, name, null);
        for (String number : numbers) {
            insertData(rawId, Phone.CONTENT_ITEM_TYPE, number, Phone.TYPE_MOBILE);
        }
        if (address != null && !address.isEmpty()) {
            insertData(rawId, StructuredPostal.CONTENT_ITEM_TYPE, address, StructuredPostal.TYPE_HOME);
        }
        try (Cursor c = db.rawQuery("SELECT contact_id FROM raw_contacts WHERE _id = ?",
                new String[]{String.valueOf(rawId)})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private void insertData(long rawId, String mimetype, String data1, Integer data2) {
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        v.put(ContactsContract.Data.MIMETYPE, mimetype);
        v.put(ContactsContract.Data.DATA1, data1);
        v.put(ContactsContract.Data.DATA2, data2);
        insert(ContactsContract.Data.CONTENT_URI, v);
    }

    private static class SeedEntry {
        String name;
        String[] tel;
        String dizhi;
    }

    /** Adds the contacts of a JSON array of {name, tel, dizhi} on the class path. */
    public void seed(String resource) {
        InputStreamReader reader = new InputStreamReader(
                ContactsStandIn.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8);
        for (SeedEntry e : new Gson().fromJson(reader, SeedEntry[].class)) {
            addContact(e.name, e.dizhi, e.tel == null ? new String[0] : e.tel);
        }
    }

    /** The display names of the contacts on the phone, sorted. */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT display_name FROM contacts ORDER BY display_name", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }
}
