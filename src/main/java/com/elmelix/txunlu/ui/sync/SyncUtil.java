/*
 * Runs a contact sync between the device and a server. startSync waits for ScanUtil's scan
 * callback to deliver the local AddressBookEntity list and may fetch the cloud record list to find
 * the newest id. It then fetches that record's contents, and sync dispatches on syncType to
 * overwrite local contacts, upload local contacts, or merge both. Network callbacks and the worker
 * threads started by the sync branches report back only through sendSucceed or sendErrorMsg, which
 * post a Bundle to a main-looper Handler that forwards it to the single registered OnSyncResult.
 * The counters addOnline, addOffline and change are shared instance state, set by whichever sync
 * branch ran and read when the success message is handled.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.elmelix.txunlu.base.ResultEntity;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.record.RecordEntity;
import com.elmelix.txunlu.ui.record.RecordListResultEntity;
import com.elmelix.txunlu.ui.record.RecordResultEntity;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.LogUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.MobileInfoUtil;
import com.elmelix.txunlu.util.StringUtil;
import com.elmelix.txunlu.util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncUtil {

    /**
     * Single shared instance, so the result listener and the three counters are also shared by
     * every caller of getInstance.
     */
    private static SyncUtil instance;

    /**
     * Message type codes stored under the "type" key; SUCCEED routes to OnSyncResult.succeed and
     * every other value is passed unchanged to OnSyncResult.error.
     */
    private static final int SUCCEED = 1;
    private static final int ERROR_NET = 2;//网络问题
    private static final int ERROR_JSON = 3;//json解析问题
    private static final int ERROR_RESPONSE = 4;//服务端返回失败

    /**
     * Lazily creates the instance; synchronized so two first calls from different threads cannot
     * each build their own object.
     */
    public static synchronized SyncUtil getInstance() {
        if (instance == null) {
            instance = new SyncUtil();
        }
        return instance;
    }

    /**
     * 开始同步流程，扫描
     */
    public void startSync(Context mContext, int syncType, String id_new) {
        // The callback is installed before startScan so the scan result always has a receiver. An
        // empty id_new means the newest cloud record is not known yet, so getOnlineList looks it
        // up first; otherwise getOnline fetches that record directly.
        ScanUtil instance = ScanUtil.getInstance();
        instance.setScanResult(data -> {
            if (StringUtil.isEmpty(id_new)) {
                getOnlineList(mContext, syncType, data);
            } else {
                getOnline(mContext, syncType, data, id_new);
            }
        });
        instance.startScan(mContext);
    }

    /**
     * 各种类型数据处理
     */
    public void sync(Context mContext, int syncType, List<AddressBookEntity> dataOffline, List<RecordEntity> dataOnline) {
        // syncType 2 replaces device contacts with dataOnline, 1 uploads dataOffline, and any
        // other value, including 0, runs the merge in syncAI.
        if (syncType == 2) {
            syncOnline(mContext, dataOnline);
        } else if (syncType == 1) {
            syncOffline(dataOffline);
        } else {
            syncAI(mContext, dataOffline, dataOnline);
        }
    }

    /**
     * 获取云端数据
     */
    public void getOnlineList(final Context mContext, int syncType, final List<AddressBookEntity> data) {
        // Requests the cloud record list with the device id and the stored token. Only the first
        // result's tid is used as the newest id; an empty or missing list leaves id_new empty,
        // which makes getOnline skip the second request and sync against an empty cloud list.
        RetrofitUtil.getRequest().query(MobileInfoUtil.getDeviceId(), MainUtil.getInstance().getString("token")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    RecordListResultEntity entity = GsonUtil.getInstance().fromJson(result, RecordListResultEntity.class);
                    if (entity.isSuccess()) {
                        String id_new = "";
                        if (entity.getResults() != null && entity.getResults().size() > 0) {
                            id_new = entity.getResults().get(0).getTid();
                        }
                        getOnline(mContext, syncType, data, id_new);
                    } else {
                        sendErrorMsg(ERROR_RESPONSE);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    sendErrorMsg(ERROR_JSON);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast("服务器被妖怪抓走了！");
                sendErrorMsg(ERROR_NET);
            }
        });
    }

    /**
     * 获取云端最新数据记录
     */
    public void getOnline(Context mContext, final int syncType, final List<AddressBookEntity> dataOffline, String id_new) {
        // With no id there is nothing to fetch, so the sync runs at once on the caller's thread
        // with an empty online list.
        if (StringUtil.isEmpty(id_new)) {
            List<RecordEntity> dataOnline = new ArrayList<>();
            sync(mContext, syncType, dataOffline, dataOnline);
            return;
        }
        RetrofitUtil.getRequest().queryById(MobileInfoUtil.getDeviceId(),
                MainUtil.getInstance().getString("token"), id_new).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    RecordResultEntity entity = GsonUtil.getInstance().fromJson(result, RecordResultEntity.class);
                    if (entity.isSuccess()) {
                        List<RecordEntity> dataOnline = entity.getResults();
                        // A missing results field becomes an empty list so the sync branches can
                        // iterate without null checks.
                        if (dataOnline == null) {
                            dataOnline = new ArrayList<>();
                        }
                        sync(mContext, syncType, dataOffline, dataOnline);
                    } else {
                        sendErrorMsg(ERROR_RESPONSE);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    sendErrorMsg(ERROR_JSON);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast("服务器被妖怪抓走了！");
                sendErrorMsg(ERROR_NET);
            }
        });
    }

    /**
     * 用云端数据覆盖本地联系人
     */
    private void syncOnline(Context mContext, List<RecordEntity> dataOnline) {
        // Runs off the main thread. All device contacts are deleted before any cloud record is
        // added, so the device ends up holding only the cloud set. The counters then report every
        // record as added locally; for example, 5 cloud records give addOffline 5 and addOnline 0.
        new Thread(() -> {
            AddressBookUtil.deleteAll(mContext);
            String name, dizhi;
            List<String> tel;
            for (RecordEntity recordEntity : dataOnline) {
                name = recordEntity.getName();
                tel = recordEntity.getTel();
                dizhi = recordEntity.getDizhi();
                AddressBookUtil.addContactPhoneNumber(mContext, name, tel, dizhi);
            }
            addOnline = 0;
            addOffline = dataOnline.size();
            change = 0;
            sendSucceed(dataOnline);
        }).start();
    }

    /**
     * 本地联系人同步到云端
     */
    private void syncOffline(List<AddressBookEntity> dataOffline) {
        // Converts each local contact into a RecordEntity and uploads the whole list. addOnline
        // counts every local contact because nothing is written to the device in this branch.
        new Thread(() -> {
            List<RecordEntity> data = new ArrayList<>();
            RecordEntity recordEntity;
            for (AddressBookEntity addressBookEntity : dataOffline) {
                String name = addressBookEntity.getName();
                List<String> tel = addressBookEntity.getTel();
                String dizhi = addressBookEntity.getAddress();
                recordEntity = new RecordEntity(name, tel, dizhi);
                data.add(recordEntity);
            }
            addOnline = dataOffline.size();
            addOffline = 0;
            change = 0;
            addOnline(data);
        }).start();
    }

    //新增到云端的联系人数
    private int addOnline = 0;
    //新增到本地的联系人数
    private int addOffline = 0;
    //联系人相同但电话号码不同
    private int change = 0;

    /**
     * 智能同步 本地云端融合
     */
    private void syncAI(final Context mContext, final List<AddressBookEntity> dataOffline, final List<RecordEntity> dataOnline) {
        // Counters are reset here on the calling thread before the worker starts, whereas
        // syncOnline and syncOffline set them inside their threads.
        final List<RecordEntity> data = new ArrayList<>();
        addOnline = 0;
        addOffline = 0;
        change = 0;
        new Thread(() -> {
            // The first pass over local contacts decides what to upload. An exact match keeps the
            // cloud entity. A same-contact-different-number match keeps the cloud entity, counts a
            // change and writes to the device the cloud numbers it lacks. An unmatched contact is
            // counted in addOnline and uploaded as a new record.
            for (AddressBookEntity addressBookEntity : dataOffline) {
                RecordEntity entity = CompareUtil.isSameContacts(addressBookEntity, dataOnline);
                if (entity == null) {
                    entity = CompareUtil.isDiffTelContacts(addressBookEntity, dataOnline);
                    if (entity == null) {
                        addOnline++;
                        data.add(new RecordEntity(addressBookEntity.getName(),
                                addressBookEntity.getTel(), addressBookEntity.getAddress()));
                    } else {
                        change++;
                        data.add(entity);
                        // The cloud numbers are copied before removeAll so the list held by the
                        // cloud entity in data is not altered; for example, cloud [A, B, C]
                        // against local [A] leaves [B, C] for updateContactPhoneNumber.
                        List<String> tel = new ArrayList<>(entity.getTel());
                        tel.removeAll(addressBookEntity.getTel());
                        AddressBookUtil.updateContactPhoneNumber(mContext, addressBookEntity.getRawContactId(), tel);
                    }
                } else {
                    data.add(entity);
                }
            }
            String offlineName, onlineName;
            List<String> offlineTel, onlineTel;
            boolean hasSame;
            // The second pass adds cloud records with no local counterpart. A local contact counts
            // as the same when its name equals the cloud name and either compareList accepts both
            // number lists or they share at least one number. For example, local [A, B] minus
            // cloud [B, C] leaves [A]; size 1 differs from 2, so the record is treated as present.
            for (RecordEntity entity : dataOnline) {
                hasSame = false;
                onlineName = entity.getName();
                onlineTel = entity.getTel();
                for (AddressBookEntity addressBookEntity : dataOffline) {
                    offlineName = addressBookEntity.getName();
                    offlineTel = addressBookEntity.getTel();
                    if (offlineName.equals(onlineName)) {
                        if (CompareUtil.compareList(offlineTel, onlineTel)) {
                            hasSame = true;
                            break;
                        } else {
                            List<String> telNew = new ArrayList<>(offlineTel);
                            telNew.removeAll(onlineTel);
                            if (telNew.size() != offlineTel.size()) {
                                hasSame = true;
                                break;
                            }
                        }
                    }
                }
                // Unmatched cloud records are both written to the device and kept in data, so the
                // later upload carries the merged set.
                if (!hasSame) {
                    addOffline++;
                    data.add(entity);
                    AddressBookUtil.addContactPhoneNumber(mContext, entity.getName(), entity.getTel(), entity.getDizhi());
                }
            }
            // Uploads the merged list; success and its counters are reported only after the server
            // accepts it.
            addOnline(data);
        }).start();
    }

    /**
     * 新增数据
     */
    public void addOnline(final List<RecordEntity> data) {
        // Serializes the whole list to JSON and sends it as one field; on success the same list
        // that was sent is passed to sendSucceed.
        String content = GsonUtil.getInstance().toJson(data);
        RetrofitUtil.getRequest().add(MobileInfoUtil.getDeviceId(), MainUtil.getInstance().getString("token"), content).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity entity = GsonUtil.getInstance().fromJson(result, ResultEntity.class);
                    if (entity.isSuccess()) {
                        sendSucceed(data);
                    } else {
                        sendErrorMsg(ERROR_RESPONSE);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    sendErrorMsg(ERROR_JSON);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast("服务器被妖怪抓走了！");
                sendErrorMsg(ERROR_NET);
            }
        });
    }

    /**
     * Bound to the main looper, so OnSyncResult callbacks run on the UI thread whichever worker or
     * network thread posted. Counters are read at handling time; for example, addOffline 2,
     * addOnline 3 and change 1 yield "新增3个" for the local side and "新增4个" for the cloud side.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int type = bundle.getInt("type", 0);
            if (type == SUCCEED) {
                List<RecordEntity> data = (List<RecordEntity>) bundle.getSerializable("data");
                // A missing list is replaced by an empty one so succeed never receives null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // With no listener set, the message is dropped.
                if (syncResult != null) {
                    syncResult.succeed(data, "新增" + (addOffline + change) + "个", "新增" + (addOnline + change) + "个");
                }
            } else {
                if (syncResult != null) {
                    syncResult.error(type);
                }
            }
        }
    };

    /**
     * The list travels in the Bundle under "data"; the Serializable cast requires the passed list
     * to implement Serializable.
     */
    private void sendSucceed(List<RecordEntity> data) {
        Message msg = mHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt("type", SUCCEED);
        bundle.putSerializable("data", (Serializable) data);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * Carries only the error code, which the handler passes to OnSyncResult.error.
     */
    private void sendErrorMsg(int error) {
        Message msg = mHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putInt("type", error);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * Only one listener is held; setSyncResult replaces any earlier one and accepts null.
     */
    private OnSyncResult syncResult;

    public void setSyncResult(OnSyncResult syncResult) {
        this.syncResult = syncResult;
    }

    /**
     * finalOffline and finalOnline are display strings built from the counters, and error receives
     * ERROR_NET, ERROR_JSON or ERROR_RESPONSE.
     */
    public interface OnSyncResult {

        void succeed(List<RecordEntity> dataAll, String finalOffline, String finalOnline);

        void error(int error);
    }
}
