/*
 * Drives the contacts screens end to end under Robolectric. Each test seeds the phone contacts and
 * the server's backups through TestSupport, launches MainActivity, taps through the home, address
 * book, edit, detail and records screens, and checks both what the screens show and what ends up
 * on the phone or in the backups. setUp registers one user before any screen opens, and tearDown
 * calls TestSupport.stopStandIns after each test. Screens started by a tap are taken from
 * Robolectric's queue of started intents, with next or nextIntent, in the order the app started
 * them. Contacts and backups are passed to the server as JSON text built by contact and backup.
 */
package com.elmelix.txunlu;

import static com.elmelix.txunlu.Screens.next;
import static com.elmelix.txunlu.Screens.popupView;
import static com.elmelix.txunlu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.txunlu.ui.book.AddressBookAdapter;
import com.elmelix.txunlu.ui.book.AddressBookCodeEntity;
import com.elmelix.txunlu.ui.book.BookFragment;
import com.elmelix.txunlu.ui.detail.DetailActivity;
import com.elmelix.txunlu.ui.home.HomeFragment;
import com.elmelix.txunlu.ui.record.RecordActivity;
import com.elmelix.txunlu.ui.record.RecordDetailActivity;
import com.elmelix.txunlu.ui.record.RecordEditActivity;
import com.elmelix.txunlu.ui.sync.HelpActivity;
import com.elmelix.txunlu.ui.sync.SyncActivity;
import com.elmelix.txunlu.util.MainUtil;
import com.karumi.dexter.DexterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Counts, sync, address book, edit, detail and records, each from the screen a user starts on. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /**
     * Id returned by addUser for this test's user; every backup in a test is filed and read under
     * it.
     */
    private String uid;

    @Before
    public void setUp() {
        TestSupport.startStandIns();
        uid = TestSupport.server.addUser("tester01", "secret1", 0);
        // Stored under the "token" preference, the same key Screens.token reads, before the first
        // launch so the screens find it when they open.
        MainUtil.getInstance().putString("token", uid);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIns();
    }

    /**
     * Five on the phone from the seed file against two in one backup; the counts load
     * asynchronously, so they are polled rather than read once.
     */
    @Test
    public void homeShowsLocalAndCloudCountsAndLastSyncTime() {
        TestSupport.contacts.seed("contacts_seed.json");
        TestSupport.server.addBackup(uid, backup(contact("张三", "13800000001"), contact("赵六", "13800000006")));
        MainUtil.getInstance().putBoolean("is_first", false); // a sync was started before
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        // tv_num_offline counts phone contacts and tv_num_online counts the contacts in the
        // backup, here 5 and 2.
        TestSupport.waitUntil(() -> text(home, R.id.tv_num_offline).equals("5")
                && text(home, R.id.tv_num_online).equals("2"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty).getVisibility());
        // The backup was added moments before launch, so the last sync time is expected in its
        // just-now wording.
        assertEquals("上次同步时间  刚刚", text(home, R.id.tv_time));
    }

    /**
     * Merge: the phone holds only 张三 and the backup only 赵六, so each side gains the contact it
     * lacked.
     */
    @Test
    public void mergeSyncBringsEachSideTheOthersContacts() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.server.addBackup(uid, backup(contact("赵六", "13800000006")));
        SyncActivity sync = syncFromHome(R.id.tv_sync_ai);
        // Two contacts in all, one added to the phone (赵六) and one added to the cloud (张三).
        assertCounts(sync, "2", "新增1个", "新增1个");
        assertEquals(Arrays.asList("张三", "赵六"), TestSupport.contacts.names());
        // A merge uploads a new backup beside the old one rather than overwriting it, so there are
        // two.
        assertEquals(2, TestSupport.server.backupIds(uid).size());
        String newest = newestBackup();
        assertTrue(newest, newest.contains("张三") && newest.contains("赵六"));
    }

    /**
     * Upload: the backup's 赵六 must not reach the phone, and the new backup must hold the phone's
     * contacts with their address.
     */
    @Test
    public void uploadSyncSavesThePhoneAsANewBackup() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.contacts.addContact("李四", "北京市朝阳区建国路1号", "13800000002");
        TestSupport.server.addBackup(uid, backup(contact("赵六", "13800000006")));
        SyncActivity sync = syncFromHome(R.id.tv_sync_offline);
        // Nothing is added to the phone and both phone contacts, 张三 and 李四, go to the cloud.
        assertCounts(sync, "2", "新增0个", "新增2个");
        assertEquals(Arrays.asList("张三", "李四"), TestSupport.contacts.names());
        String newest = newestBackup();
        assertTrue(newest, newest.contains("北京市朝阳区建国路1号") && !newest.contains("赵六"));
    }

    /**
     * Restore: the phone's 张三 is dropped and the backup's two contacts take its place.
     */
    @Test
    public void restoreSyncReplacesThePhoneWithTheNewestBackup() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.server.addBackup(uid, backup(contact("赵六", "13800000006"), contact("王五", "13800000003")));
        SyncActivity sync = syncFromHome(R.id.tv_sync_online);
        // Two contacts reach the phone and none go to the cloud, so no new backup is made and the
        // count stays at one.
        assertCounts(sync, "2", "新增2个", "新增0个");
        assertEquals(Arrays.asList("王五", "赵六"), TestSupport.contacts.names());
        assertEquals(1, TestSupport.server.backupIds(uid).size());
    }

    @Test
    public void syncClosesWithAToastWhenTheServerFails() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        // The server is stopped only after launch, so the home screen opens normally and only the
        // sync request fails.
        MainActivity main = launch();
        TestSupport.server.stop();
        Activity sync = chooseSyncType(main, R.id.tv_sync_ai);
        // The sync screen closes itself on failure, and the phone keeps its one contact.
        TestSupport.waitUntil(sync::isFinishing);
        assertEquals("同步失败，请检查网络是否正常~", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("张三"), TestSupport.contacts.names());
    }

    /**
     * Tab 0 shows the backup and tab 1 the phone; both load asynchronously, so the test waits
     * until each has groups.
     */
    @Test
    public void addressBookTabsGroupByLetterAndMarkAddedAndDeletedContacts() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.contacts.addContact("李四", null, "13800000002");
        TestSupport.contacts.addContact("Alice", null, "13900000004");
        TestSupport.server.addBackup(uid, backup(contact("张三", "13800000001"),
                contact("李四", "13800000002"), contact("赵六", "13800000006")));
        MainActivity main = launch();
        View cloud = addressBookTab(main, 0);
        View local = addressBookTab(main, 1);
        TestSupport.waitUntil(() -> groups(cloud).size() > 0 && groups(local).size() > 0);

        // The cloud tab only groups the backup by letter: 李四 under L, 张三 and 赵六 under Z.
        assertEquals("共3个联系人", text(cloud, R.id.tv_num));
        assertEquals(Arrays.asList("L", "Z"), codes(cloud));
        assertEquals(Arrays.asList("张三", "赵六"), names(groups(cloud).get(1)));

        // Four is the three phone contacts plus 赵六, who is only in the backup; Alice, only on the
        // phone, is listed in the added group and in no letter group.
        assertEquals("共4个联系人", text(local, R.id.tv_num));
        assertEquals(Arrays.asList("新增本地联系人（1）", "删除本地联系人（1）", "L", "Z"), codes(local));
        assertEquals(Arrays.asList("Alice"), names(groups(local).get(0)));
        assertEquals(Arrays.asList("赵六"), names(groups(local).get(1)));

        // pull to refresh, once the last refresh has closed, reads the phone again
        TestSupport.contacts.addContact("Bob", null, "13900000005");
        SmartRefreshLayout refresh = local.findViewById(R.id.refresh_layout);
        TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
        // Bob was added after the first load, so the count can reach five only through this
        // refresh.
        refresh.autoRefresh();
        TestSupport.waitUntil(() -> text(local, R.id.tv_num).equals("共5个联系人"));
        assertEquals(Arrays.asList("Alice", "Bob"), names(groups(local).get(0)));
    }

    // Offline: the local tab still lists the phone, compared against no backup
    @Test
    public void localTabShowsThePhoneWhenTheBackupCannotBeFetched() {
        TestSupport.contacts.addContact("张三", null, "13800000001");
        // Stopped before launch, so the backup request fails from the start; 张三 then counts as
        // added because nothing is there to match him.
        TestSupport.server.stop();
        View local = addressBookTab(launch(), 1);
        TestSupport.waitUntil(() -> groups(local).size() > 0);
        assertEquals(Arrays.asList("新增本地联系人（1）"), codes(local));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    // Contacts permission refused this once: the local tab stops loading
    @Test
    public void localTabStopsLoadingWhenThePermissionIsRefusedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        // Both contacts permissions are refused, so the tab's load has to ask for them through
        // Dexter's own activity.
        shadowOf(app).denyPermissions(contacts);
        View local = addressBookTab(launch(), 1);
        // Dexter starts its activity asynchronously; the wait ends once an activity start is
        // queued.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        DexterActivity dexter = next(DexterActivity.class);
        for (String permission : contacts) {
            // Rationale is set to true before the answer arrives, so Dexter treats the refusal as
            // one it may ask about again; the settings-page test leaves it unset and gets the
            // settings dialog.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        SmartRefreshLayout refresh = local.findViewById(R.id.refresh_layout);
        // The test passes once the refresh spinner returns to idle, meaning the load stopped
        // instead of waiting for contacts.
        TestSupport.waitUntil(() -> refresh.getState() == RefreshState.None);
    }

    // The side bar leaves out the 新增/删除 groups, so a letter scrolls to its group past them
    @Test
    public void sideBarLetterScrollsToItsGroup() {
        // Twenty contacts named Aname to Tname, each with a number such as 13900001000 for i = 0,
        // are put both on the phone and in the backup, so each matches its backup partner and
        // fills a letter group.
        String[] letters = new String[20];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = contact((char) ('A' + i) + "name", "1390000" + (1000 + i));
            TestSupport.contacts.addContact((char) ('A' + i) + "name", null, "1390000" + (1000 + i));
        }
        // 张三 is only on the phone and forms the added group at position 0, which makes 21 groups:
        // that one plus A to T at positions 1 to 20.
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.server.addBackup(uid, backup(letters));
        MainActivity main = launch();
        View local = addressBookTab(main, 1);
        SmartRefreshLayout refresh = local.findViewById(R.id.refresh_layout);
        TestSupport.waitUntil(() -> groups(local).size() == 21 && refresh.getState() == RefreshState.None);
        RecyclerView list = local.findViewById(R.id.recycler_view);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The list must start at the top, otherwise reaching position 20 would prove nothing about
        // the touch.
        assertEquals(0, layout.findFirstVisibleItemPosition());

        View bar = local.findViewById(R.id.bar);
        // Aims at the middle of the last twentieth of the bar's height, where the test expects the
        // twentieth letter, T.
        float y = bar.getHeight() * (19.5f / 20);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // T's group is at position 20, past the added group, and the touch must scroll it fully
        // into view.
        TestSupport.waitUntil(() -> layout.findLastCompletelyVisibleItemPosition() == 20);
    }

    @Test
    public void editDeletesTickedContactsFromThePhone() {
        // Three phone contacts, of which only 张三 and 李四 are also in the backup.
        TestSupport.contacts.addContact("张三", null, "13800000001");
        TestSupport.contacts.addContact("李四", null, "13800000002");
        TestSupport.contacts.addContact("Alice", null, "13900000004");
        // Alice is on the phone only (新增本地联系人): the edit list still holds her
        TestSupport.server.addBackup(uid, backup(contact("张三", "13800000001"),
                contact("李四", "13800000002")));
        MainActivity main = launch();
        View local = addressBookTab(main, 1);
        TestSupport.waitUntil(() -> groups(local).size() > 0);
        // Opens the edit screen from the phone tab, so ticking and deleting acts on phone
        // contacts.
        local.findViewById(R.id.tv_edit).performClick();
        RecordEditActivity edit = next(RecordEditActivity.class);
        tick(edit, "Alice");
        tick(edit, "张三");
        edit.findViewById(R.id.tv_del).performClick();
        // Checked straight after the tap: Alice and 张三 are gone from the phone and only 李四 is
        // left.
        assertEquals(Arrays.asList("李四"), TestSupport.contacts.names());
        // The edit list reloads asynchronously, and Alice's row must drop out of it.
        TestSupport.waitUntil(() -> rowOf(edit, "Alice") == null);
    }

    @Test
    public void editDeletesTickedContactsFromTheBackup() {
        // The backup's id is kept, because the deletion is checked in this same backup rather than
        // in a new one.
        String tid = TestSupport.server.addBackup(uid, backup(contact("张三", "13800000001"),
                contact("李四", "13800000002")));
        MainActivity main = launch();
        View cloud = addressBookTab(main, 0);
        TestSupport.waitUntil(() -> groups(cloud).size() > 0);
        cloud.findViewById(R.id.tv_edit).performClick();
        RecordEditActivity edit = next(RecordEditActivity.class);
        tick(edit, "李四");
        edit.findViewById(R.id.tv_del).performClick();
        // The row leaves the list once the server has answered, so the backup is read only after
        // that.
        TestSupport.waitUntil(() -> rowOf(edit, "李四") == null);
        String content = TestSupport.server.backupContent(uid, tid);
        assertTrue(content, content.contains("张三") && !content.contains("李四"));
    }

    @Test
    public void detailCallsTextsSharesAndEditsTheContact() {
        // Two numbers and an address; the id is needed for the edit intent's URI.
        long id = TestSupport.contacts.addContact("李四", "北京市朝阳区建国路1号", "13800000002", "010-66668888");
        TestSupport.contacts.addContact("王五", null, "13800000003");
        MainActivity main = launch();
        View local = addressBookTab(main, 1);
        TestSupport.waitUntil(() -> groups(local).size() > 0);
        rowOf(local, "李四").performClick();
        DetailActivity detail = next(DetailActivity.class);
        assertEquals("李四", text(detail, R.id.tv_name));

        detail.findViewById(R.id.img_tel).performClick();
        // The second number is stored with a dash, but the chooser lists and dials it as
        // 01066668888 with the dash removed.
        chooseNumber("01066668888");
        assertEquals("tel:01066668888", nextIntent(Intent.ACTION_DIAL).getDataString());
        detail.findViewById(R.id.img_msg).performClick();
        chooseNumber("13800000002");
        assertEquals("smsto:13800000002", nextIntent(Intent.ACTION_SENDTO).getDataString());

        // Each number is followed by a comma, the last one too.
        assertEquals("姓名：李四\n电话：13800000002,01066668888,\n地址：北京市朝阳区建国路1号", share(detail));
        detail.findViewById(R.id.tv_edit).performClick();
        assertEquals("content://com.android.contacts/contacts/" + id,
                nextIntent(Intent.ACTION_EDIT).getDataString());

        // Tapping the row in the still-open phone tab starts a second detail screen, which next
        // builds anew.
        rowOf(local, "王五").performClick(); // no address: nothing after 地址
        assertEquals("姓名：王五\n电话：13800000003,\n地址：", share(next(DetailActivity.class)));
    }

    /** Taps the title bar's 分享 button and returns the text handed to the chooser. */
    private static String share(DetailActivity detail) {
        // The share button is taken as the toolbar include's third child; the text check guards
        // that choice before tapping.
        TextView button = (TextView) ((ViewGroup) detail.findViewById(R.id.include_toolbar)).getChildAt(2);
        assertEquals("分享", button.getText().toString());
        button.performClick();
        // The chooser intent carries the actual send intent as its EXTRA_INTENT.
        Intent shared = nextIntent(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        return shared.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void recordsListBackupsShowTheirContactsAndRestoreOne() {
        // The older backup is added first and holds two contacts; the newer one holds one.
        String older = TestSupport.server.addBackup(uid, backup(contact("王五", "13800000003"),
                contact("赵六", "13800000006")));
        TestSupport.server.addBackup(uid, backup(contact("张三", "13800000001")));
        TestSupport.contacts.addContact("张三", null, "13800000001");
        MainActivity main = launch();
        View home = fragment(main, HomeFragment.class).getView();
        // The history row becomes visible only after the backups have loaded.
        TestSupport.waitUntil(() -> home.findViewById(R.id.ll_history).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.ll_history).performClick();
        RecordActivity records = next(RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        // The newer backup, with one contact, is listed first and the older one second.
        assertEquals("共1个联系人", text(list.getChildAt(0), R.id.tv_num));
        assertEquals("共2个联系人", text(list.getChildAt(1), R.id.tv_num));

        // Opens the older backup, so the restore below must use its id.
        list.getChildAt(1).performClick();
        RecordDetailActivity detail = next(RecordDetailActivity.class);
        RecyclerView groups = detail.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> groups.getAdapter() != null);
        assertEquals(Arrays.asList("W", "Z"), codes(detail));

        detail.findViewById(R.id.tv_recover).performClick();
        // The restore runs on the sync screen, which gets the backup id from its intent; the phone
        // then holds exactly that backup's two contacts.
        SyncActivity sync = next(SyncActivity.class);
        TestSupport.waitUntil(() -> sync.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        assertEquals(older, sync.getIntent().getStringExtra("id"));
        assertEquals(Arrays.asList("王五", "赵六"), TestSupport.contacts.names());
    }

    // Contacts permission refused for good
    @Test
    public void refusedContactsPermissionOffersTheSettingsPage() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainActivity main = launch();
        // The sync button asks for contacts permission first; no rationale is set here, so Dexter
        // treats the refusal as permanent.
        fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_refresh).performClick();
        DexterActivity dexter = next(DexterActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog's positive button must open this app's details page in the system settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void restoreOnMiuiOpensTheHelpScreenFirst() {
        // With this manufacturer, choosing restore shows the help screen before the sync screen.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity main = launch();
        fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_refresh).performClick();
        TestSupport.waitUntil(() -> popupView(R.id.tv_sync_online) != null);
        popupView(R.id.tv_sync_online).performClick();
        HelpActivity help = next(HelpActivity.class);
        // The help screen's settings button opens the system settings.
        help.findViewById(R.id.tv_setting).performClick();
        nextIntent(Settings.ACTION_SETTINGS);
        // only the first time
        popupView(R.id.tv_sync_online).performClick();
        // The second choice starts SyncActivity directly; its intent names a component and has no
        // action, so it is matched with null.
        assertEquals(SyncActivity.class.getName(), nextIntent(null).getComponent().getClassName());
    }

    // ---- helpers ----

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An always-true condition ends the wait at its first check, giving work posted during
        // setup one turn before the test goes on.
        TestSupport.waitUntil(() -> true);
        return main;
    }

    private SyncActivity syncFromHome(int typeView) {
        // tv_refresh opens the sync-type popup, and typeView picks the kind of sync within it.
        SyncActivity sync = chooseSyncType(launch(), typeView);
        // ll_finish is the panel shown once the sync is done; the counts are read only after it
        // appears.
        TestSupport.waitUntil(() -> sync.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        return sync;
    }

    private static SyncActivity chooseSyncType(MainActivity main, int typeView) {
        fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_refresh).performClick();
        TestSupport.waitUntil(() -> popupView(typeView) != null);
        popupView(typeView).performClick();
        return next(SyncActivity.class);
    }

    /**
     * The sync screen puts the total in tv_num_offline, the count added to the phone in
     * tv_change_offline and the count added to the cloud in tv_change_online.
     */
    private static void assertCounts(SyncActivity sync, String total, String toPhone, String toCloud) {
        assertEquals(total, text(sync, R.id.tv_num_offline));
        assertEquals(toPhone, text(sync, R.id.tv_change_offline));
        assertEquals(toCloud, text(sync, R.id.tv_change_online));
    }

    private String newestBackup() {
        // The first id in backupIds is taken as the newest, the order every test using this helper
        // relies on.
        return TestSupport.server.backupContent(uid, TestSupport.server.backupIds(uid).get(0));
    }

    private static View addressBookTab(MainActivity main, int position) {
        main.findViewById(R.id.radio_1).performClick();
        // FragmentPagerAdapter tags each page it attaches as "android:switcher:" plus the pager's
        // id and the page position.
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        // Selecting the tab attaches the pages asynchronously, so the tag is polled until it
        // resolves.
        TestSupport.waitUntil(() -> fragment(main, BookFragment.class).getChildFragmentManager()
                .findFragmentByTag(tag) != null);
        return fragment(main, BookFragment.class).getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Only the activity's top-level fragments are searched, and the first instance of the type is
     * returned.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<AddressBookCodeEntity> groups(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // An empty list is returned until the adapter is set, so polling before the first load
        // sees size 0 instead of failing.
        return list.getAdapter() == null ? new ArrayList<>() : ((AddressBookAdapter) list.getAdapter()).getData();
    }

    private static List<String> codes(View screen) {
        List<String> codes = new ArrayList<>();
        for (AddressBookCodeEntity group : groups(screen)) {
            codes.add(group.getCode());
        }
        return codes;
    }

    private static List<String> codes(Activity screen) {
        return codes(screen.getWindow().getDecorView());
    }

    private static List<String> names(AddressBookCodeEntity group) {
        List<String> names = new ArrayList<>();
        group.getData().forEach(c -> names.add(c.getName()));
        return names;
    }

    /** The contact row showing this name, searched through the nested lists. */
    private static View rowOf(View root, String name) {
        // A name matches only in a tv_name view with exactly this text, so the same text elsewhere
        // on screen is ignored.
        if (root instanceof TextView && name.equals(((TextView) root).getText().toString())
                && root.getId() == R.id.tv_name) {
            // Climbs to the view whose parent is a RecyclerView, which is the list row itself and
            // what receives the row's click.
            while (!(root.getParent() instanceof RecyclerView)) {
                root = (View) root.getParent();
            }
            return root;
        }
        // Children are searched depth-first in order, so the first matching row wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) root).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static View rowOf(Activity activity, String name) {
        return rowOf(activity.getWindow().getDecorView(), name);
    }

    /**
     * Waits for the row because the edit list fills asynchronously, then taps its tick box.
     */
    private static void tick(RecordEditActivity edit, String name) {
        TestSupport.waitUntil(() -> rowOf(edit, name) != null);
        rowOf(edit, name).findViewById(R.id.img_chose).performClick();
        TestSupport.waitUntil(() -> true);
    }

    private static void chooseNumber(String number) {
        // Numbers are offered in a popup list, and the row whose tv_content text equals the number
        // is tapped.
        TestSupport.waitUntil(() -> popupView(R.id.recycler_view) != null);
        View row = rowWithText(popupView(R.id.recycler_view), number);
        row.performClick();
    }

    private static View rowWithText(View root, String text) {
        RecyclerView list = (RecyclerView) root;
        // Only rows already laid out are checked; if none shows the text, the helper fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.tv_content))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The next intent with this action that the app started, past others (such as permission requests). */
    private static Intent nextIntent(String action) {
        Intent intent;
        TestSupport.waitUntil(() -> true);
        // Intents with another action are taken off the queue and lost, so later calls cannot find
        // them; when the queue runs empty the result is null and the assertion fails.
        do {
            intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !Objects.equals(action, intent.getAction()));
        assertNotNull(action, intent);
        return intent;
    }

    /**
     * Builds one contact as JSON with an empty dizhi; for example contact("张三", "1") gives
     * {"name":"张三","tel":["1"],"dizhi":""}, and no numbers give "tel":[].
     */
    static String contact(String name, String... tel) {
        return "{\"name\":\"" + name + "\",\"tel\":[" + (tel.length == 0 ? "" : "\"" + String.join("\",\"", tel) + "\"")
                + "],\"dizhi\":\"\"}";
    }

    /**
     * Wraps the contacts in a JSON array; with no arguments the result is [].
     */
    static String backup(String... contacts) {
        return "[" + String.join(",", contacts) + "]";
    }
}
