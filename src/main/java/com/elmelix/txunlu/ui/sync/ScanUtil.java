/*
 * Reads every contact from the device address book on a background thread and passes the list,
 * sorted by spelling, to one listener on the main thread. startScan starts a worker that builds
 * the list in getAddressBook and posts it as a Serializable inside a Bundle to a Handler on the
 * main Looper; that Handler sorts the list, reports it and logs it. The singleton holds one
 * OnScanResult, which is read only when the message is handled. It must therefore be set by then,
 * and each later setScanResult replaces it.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;

import com.elmelix.txunlu.util.CharUtils;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.PingYinUtil;
import com.elmelix.txunlu.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanUtil {

    /**
     * Created lazily in getInstance, which is synchronized so that two threads calling at once
     * cannot create two instances.
     */
    private static ScanUtil instance;

    private OnScanResult scanResult;



    public static synchronized ScanUtil getInstance() {

        if (instance == null) {
            instance = new ScanUtil();
        }
        return instance;

    }

    public void startScan(Context context) {


        // Each call starts its own thread, so scans running at the same time each deliver a
        // separate message to the same listener.
        new Thread() {
            @Override
            public void run() {
                List<AddressBookEntity> addressBook = getAddressBook(context);

                Message message = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The cast succeeds because getAddressBook returns an ArrayList, which is
                // Serializable.
                bundle.putSerializable("data", (Serializable) addressBook);
                message.setData(bundle);
                message.sendToTarget();

            }
        }.start();


    }


    /**
     * Handles results on the main thread because it is built on Looper.getMainLooper(). Its sort
     * puts uppercased pinyin spellings first and the "zzzzzzzzzz" placeholder of blank or symbol
     * names last, since lowercase z follows every uppercase letter.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null list becomes an empty one, so neither the sort nor the listener gets null.
            List<AddressBookEntity> data = (List<AddressBookEntity>) msg.getData().getSerializable("data");

            if (data == null) {
                data = new ArrayList<>();
            }


            //进行联系人数据的排序
            Collections.sort(data, (p1, p2) -> p1.getFullSpell().compareTo(p2.getFullSpell()));
            // Without a listener the result is only logged as JSON and then dropped.
            if (scanResult != null) {
                scanResult.succeed(data);
            }

            LogUtil.e(GsonUtil.getInstance().toJson(data));

        }
    };


    /**
     * Builds one entity per row of the aggregated contacts query and adds it whatever the later
     * lookups find. Phone numbers and the address are read only when the contact has at least one
     * raw contact row.
     */
    private List<AddressBookEntity> getAddressBook(Context context) {

        List<AddressBookEntity> res = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cursor != null) {

            while (cursor.moveToNext()) {
                AddressBookEntity entity = new AddressBookEntity();

                //获取data表匹配的id,以便后续查询电话/存储等信息
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //获取姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                entity.setContactId(contactId);
                entity.setName(name);

                // Spelling keys come from the first character. A letter or Chinese character gives
                // uppercased pinyin initials and full spelling; an empty name or any other
                // character gets "#" and the placeholder that sorts last.
                if (StringUtil.isEmpty(name)) {
                    entity.setFirstSpell("#");
                    entity.setFullSpell("zzzzzzzzzz");
                } else if (CharUtils.isLetterAndChinese(name.substring(0, 1))) {
                    entity.setFirstSpell(PingYinUtil.getFirstSpell(name).toUpperCase());
                    entity.setFullSpell(PingYinUtil.getFullSpell(name).toUpperCase());
                } else {
                    entity.setFirstSpell("#");
                    entity.setFullSpell("zzzzzzzzzz");
                }

                //根据contactId从rawContact获取rawId
                Cursor rawContacts = resolver.query(ContactsContract.RawContacts.CONTENT_URI,
                        null, ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{contactId},
                        null);
                if (rawContacts != null) {
                    if (rawContacts.moveToFirst()) {
                        // Only the first raw contact row is read, so a contact merged from several
                        // raw contacts stores one raw id. Phone._ID names the plain _id column,
                        // which here holds the raw contact's row id.
                        String rawContactId = rawContacts.getString(rawContacts.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                        entity.setRawContactId(rawContactId);

                        //电话

                        String callPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER is read from the outer contacts cursor and parsed as an
                        // int. Phone rows are queried only when it is above zero.
                        if (Integer.parseInt(callPhoneNumber) > 0) {
                            Cursor callPhoneNumbers = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId},
                                    null);

                            if (callPhoneNumbers != null) {
                                int count = callPhoneNumbers.getCount();

                                if (count > 0) {
                                    for (int i = 0; i < count; i++) {
                                        callPhoneNumbers.moveToPosition(i);
                                        String callPhone = callPhoneNumbers.getString(callPhoneNumbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        if (!StringUtil.isEmpty(callPhone)) {
                                            List<String> tel = entity.getTel();
                                            // Everything except digits and '+' is stripped, so "+1
                                            // (555) 010-2000" becomes "+15550102000". The contains
                                            // check then drops numbers that differ only in
                                            // formatting.
                                            String number = callPhone.replaceAll("[^\\d+]", "");
                                            if (!tel.contains(number)) {
                                                tel.add(number);
                                            }
                                            entity.setTel(tel);
                                        }
                                    }
                                }


                                callPhoneNumbers.close();
                            }


                        }


                        Cursor addressCursor = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                                null, ContactsContract.Data.CONTACT_ID + " =?", new String[]{contactId},
                                null);

                        if (addressCursor != null) {
                            while (addressCursor.moveToNext()) {
                                int type = addressCursor.getInt(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                                // Only home postal rows count, and each later non-empty one
                                // overwrites the earlier, so the last home address read wins.
                                if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME) {
                                    // 家庭住址
                                    String address = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
                                    if (!StringUtil.isEmpty(address)) {
                                        entity.setAddress(address);
                                    }
                                }

                            }

                            addressCursor.close();
                        }


                    }

                    rawContacts.close();
                }


                res.add(entity);


            }
            cursor.close();
        }
        return res;


    }


    /**
     * Replaces any earlier listener, because the singleton holds only one.
     */
    public void setScanResult(OnScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public interface OnScanResult {
        void succeed(List<AddressBookEntity> list);
    }

}
