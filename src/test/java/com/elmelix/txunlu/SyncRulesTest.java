/*
 * Tests the rules behind the contacts screens directly: letter grouping in DataUtil, the
 * phone/backup matching in CompareUtil, and one full merge through SyncUtil checked afterwards by
 * scanning the phone with ScanUtil. The matching tests build phone entries as AddressBookEntity
 * and backup entries as RecordEntity with the helpers at the end, and need no server. Only the
 * merge test starts TestSupport's server and contacts, and it stops them in a finally block,
 * because the class has no tearDown.
 */
package com.elmelix.txunlu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.elmelix.txunlu.ui.book.AddressBookCodeEntity;
import com.elmelix.txunlu.ui.record.DataUtil;
import com.elmelix.txunlu.ui.record.RecordEntity;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.ui.sync.CompareUtil;
import com.elmelix.txunlu.ui.sync.ScanUtil;
import com.elmelix.txunlu.ui.sync.SyncUtil;
import com.elmelix.txunlu.util.GsonUtil;
import com.elmelix.txunlu.util.MainUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules the contacts jobs rest on: grouping, the phone/backup comparison and the merge. */
@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {

    @Test
    public void contactsGroupByFirstPinyinLetterInSpellingOrderWithOthersLast() {
        // Mixed input covers Latin names in both cases, Chinese names, a digit-only name and an
        // empty name.
        List<AddressBookCodeEntity> groups = DataUtil.getOnlineData(Arrays.asList(record("赵六"), record("Bob"),
                record("张三"), record("110"), record("阿明"), record(""), record("bill"), record("李四")));
        List<String> codes = new ArrayList<>();
        List<List<String>> names = new ArrayList<>();
        for (AddressBookCodeEntity group : groups) {
            codes.add(group.getCode());
            List<String> inGroup = new ArrayList<>();
            group.getData().forEach(c -> inGroup.add(c.getName()));
            names.add(inGroup);
        }
        // 阿明 is under A, bill and Bob under B, 李四 under L and 张三 and 赵六 under Z, while names that
        // start with no letter collect under # at the end.
        assertEquals(Arrays.asList("A", "B", "L", "Z", "#"), codes);
        // bill sorts before Bob, so case is ignored when ordering within a group.
        assertEquals(Arrays.asList("bill", "Bob"), names.get(1));
        assertEquals(Arrays.asList("张三", "赵六"), names.get(3));
        // 110 and the empty name stay in their input order inside #.
        assertEquals(Arrays.asList("110", ""), names.get(4));
    }

    @Test
    public void sameContactHasTheSameNameAndNumbersInAnyOrderAndKeepsThePhoneAddress() {
        List<RecordEntity> backup = Arrays.asList(record("李四", "北京", "1", "2"), record("王五", "杭州", "5"));
        // The names match and the numbers 2,1 equal 1,2 as a set, so the backup entry itself is
        // returned.
        RecordEntity same = CompareUtil.isSameContacts(local("李四", "上海", "2", "1"), backup);
        assertSame(backup.get(0), same);
        // The returned backup entry now carries the phone's address 上海 in place of 北京.
        assertEquals("上海", same.getDizhi());
        // An empty phone address leaves the backup's 杭州 in place.
        assertEquals("杭州", CompareUtil.isSameContacts(local("王五", "", "5"), backup).getDizhi());
        // Numbers {1} against {1,2} are not the same set, so there is no match even with the same
        // name.
        assertNull(CompareUtil.isSameContacts(local("李四", "", "1"), backup));
        assertNull(CompareUtil.isSameContacts(local("李五", "", "1", "2"), backup));
    }

    @Test
    public void changedNumbersMergeOnlyWhenTheSameNameSharesANumber() {
        List<RecordEntity> backup = Arrays.asList(record("李四", "北京", "1", "2"));
        // Same name and one shared number (2): the result unites both lists, backup numbers first,
        // then the phone's new 3.
        RecordEntity merged = CompareUtil.isDiffTelContacts(local("李四", "", "2", "3"), backup);
        assertEquals(Arrays.asList("1", "2", "3"), merged.getTel());
        assertEquals("北京", merged.getDizhi());
        // The backup entry's own list is left as 1,2, so the merged list is a separate one.
        assertEquals(Arrays.asList("1", "2"), backup.get(0).getTel());
        // Same name but no shared number (4 against 1,2) gives no merge, and neither does a shared
        // number under another name.
        assertNull(CompareUtil.isDiffTelContacts(local("李四", "", "4"), backup));
        assertNull(CompareUtil.isDiffTelContacts(local("王五", "", "1"), backup));
    }

    @Test
    public void addedAndDeletedContactsAreThoseWithNoSameNamePartnerSharingANumber() {
        // 张三 shares 1 and 李四 shares 3 with a same-named backup entry, while 王五's 9 matches
        // nothing.
        List<AddressBookEntity> phone = Arrays.asList(local("张三", "", "1"), local("李四", "", "2", "3"),
                local("王五", "", "9"));
        List<RecordEntity> backup = Arrays.asList(record("张三", "", "1"), record("李四", "", "3", "4"),
                record("王五", "", "5"), record("赵六", "", "6"));
        List<AddressBookEntity> added = CompareUtil.getAddContacts(phone, backup);
        // Only 王五 from the phone is added, and it is the phone's own object.
        assertEquals(1, added.size());
        assertSame(phone.get(2), added.get(0));
        List<AddressBookEntity> deleted = CompareUtil.getDelContacts(phone, backup);
        // The backup's 王五 (number 5) and 赵六 have no partner, so both count as deleted, in backup
        // order.
        assertEquals(2, deleted.size());
        assertEquals(Arrays.asList("王五", "5"), Arrays.asList(deleted.get(0).getName(), deleted.get(0).getTel().get(0)));
        assertEquals("赵六", deleted.get(1).getName());
        // A deleted entry is converted from the backup record and gets its first spell, Z for 赵六.
        assertEquals("Z", deleted.get(1).getFirstSpell());
    }

    @Test
    public void mergeSyncKeepsEveryNumberOfAContactOnBothSides() {
        TestSupport.startStandIns();
        try {
            String uid = TestSupport.server.addUser("tester01", "secret1", 0);
            MainUtil.getInstance().putString("token", uid);
            // 李四 has numbers 1 and 2 on the phone and 2 and 3 in the backup, so they share one
            // number and must merge.
            TestSupport.contacts.addContact("李四", null, "13800000001", "13800000002");
            TestSupport.server.addBackup(uid, ContactsJobsTest.backup(
                    ContactsJobsTest.contact("李四", "13800000002", "13800000003")));
            Set<String> all = new HashSet<>(Arrays.asList("13800000001", "13800000002", "13800000003"));

            List<List<RecordEntity>> synced = new ArrayList<>();
            // succeed adds the result to synced, which the wait below polls; error fails the test
            // at once.
            SyncUtil.getInstance().setSyncResult(new SyncUtil.OnSyncResult() {
                @Override
                public void succeed(List<RecordEntity> dataAll, String finalOffline, String finalOnline) {
                    synced.add(dataAll);
                }

                @Override
                public void error(int error) {
                    fail("sync error " + error);
                }
            });
            SyncUtil.getInstance().startSync(RuntimeEnvironment.getApplication(), 0, null);
            TestSupport.waitUntil(() -> !synced.isEmpty());

            String newest = TestSupport.server.backupContent(uid, TestSupport.server.backupIds(uid).get(0));
            // The newest backup must hold one 李四 with all three numbers, not two contacts.
            RecordEntity[] uploaded = GsonUtil.getInstance().fromJson(newest, RecordEntity[].class);
            assertEquals(1, uploaded.length);
            assertEquals(all, new HashSet<>(uploaded[0].getTel()));

            List<List<AddressBookEntity>> scanned = new ArrayList<>();
            // The phone is read back through ScanUtil, which must also find one contact with all
            // three numbers.
            ScanUtil.getInstance().setScanResult(scanned::add);
            ScanUtil.getInstance().startScan(RuntimeEnvironment.getApplication());
            TestSupport.waitUntil(() -> !scanned.isEmpty());
            assertEquals(1, scanned.get(0).size());
            assertEquals(all, new HashSet<>(scanned.get(0).get(0).getTel()));
        } finally {
            TestSupport.stopStandIns();
        }
    }

    private static RecordEntity record(String name, String dizhi, String... tel) {
        // The numbers are copied into an ArrayList because Arrays.asList gives a fixed-size list,
        // and the merge rules may add numbers to it.
        return new RecordEntity(name, new ArrayList<>(Arrays.asList(tel)), dizhi);
    }

    private static RecordEntity record(String name) {
        // Empty address and no numbers, enough for the grouping test, which only uses names.
        return record(name, "");
    }

    private static AddressBookEntity local(String name, String address, String... tel) {
        AddressBookEntity entity = new AddressBookEntity();
        entity.setName(name);
        entity.setAddress(address);
        entity.setTel(new ArrayList<>(Arrays.asList(tel)));
        return entity;
    }
}
