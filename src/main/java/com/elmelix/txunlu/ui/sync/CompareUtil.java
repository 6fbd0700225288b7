/*
 * Matches address-book entries against app records to decide what to merge, add or remove during a
 * sync. An entry and a record match only when their names are equal and their phone lists are
 * either the same set of values or share at least one number. compareList is the equality test the
 * other methods build on. getAddContacts and getDelContacts apply the per-entry checks across
 * whole lists in opposite directions, and getDelContacts also turns its results into address-book
 * entities with spelling keys for sorting.
 */
package com.elmelix.txunlu.ui.sync;

import com.elmelix.txunlu.ui.record.RecordEntity;
import com.elmelix.txunlu.util.CharUtils;
import com.elmelix.txunlu.util.PingYinUtil;
import com.elmelix.txunlu.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompareUtil {

    /**
     * @param addressBookEntity 通讯录对象
     * @param list              待记录对象列表
     * @return 重合对象, null为不重合
     */
    public static RecordEntity isSameContacts(AddressBookEntity addressBookEntity, List<RecordEntity> list) {

        String name = addressBookEntity.getName();
        List<String> tel = addressBookEntity.getTel();
        String address = addressBookEntity.getAddress();

        for (RecordEntity recordEntity : list) {
            String recordName = recordEntity.getName();
            List<String> recordTel = recordEntity.getTel();
            String recordAddress = recordEntity.getDizhi();
            // Only the first record with the same name and the same phone set is returned. That
            // record is changed in place in the list: its address becomes the address-book one,
            // unless that one is empty.
            if (name.equals(recordName)) {
                if (compareList(tel, recordTel)) {
                    //优先通讯录的地址
                    recordEntity.setDizhi(StringUtil.isEmpty(address) ? recordAddress : address);
                    return recordEntity;
                }
            }
        }

        return null;
    }

    /**
     * 同名且号码存在交集时，返回合并号码后的记录对象
     *
     * @param addressBookEntity 通讯录对象
     * @param list              待记录对象列表
     * @return 合并后的记录对象, null为没有
     */
    public static RecordEntity isDiffTelContacts(AddressBookEntity addressBookEntity, List<RecordEntity> list) {

        String name = addressBookEntity.getName();
        List<String> tel = addressBookEntity.getTel();
        String address = addressBookEntity.getAddress();

        for (RecordEntity recordEntity : list) {
            String recordName = recordEntity.getName();
            List<String> recordTel = recordEntity.getTel();
            String recordAddress = recordEntity.getDizhi();
            if (name.equals(recordName)) {
                if (tel.size() == 0 && recordTel.size() == 0) {
                    continue;
                }
                ArrayList<String> strings = new ArrayList<>(tel);
                // A copy of the address-book numbers minus the record's numbers comes out shorter
                // when at least one number is shared. Example: tel ["1","2"] and recordTel
                // ["2","3"] leave ["1"], size 1 against 2, so the result is a new record with tel
                // ["2","3","1"].
                strings.removeAll(recordTel);
                // 存在相同号码
                if (strings.size() != tel.size()) {
                    List<String> newRecordTel = new ArrayList<>();
                    newRecordTel.addAll(recordTel);
                    newRecordTel.addAll(strings);
                    String newRecordAddress = StringUtil.isEmpty(address) ? recordAddress : address;
                    // A new object is returned and the record in the list is left unchanged. The
                    // address is chosen by the same rule as in isSameContacts.
                    return new RecordEntity(name, newRecordTel, newRecordAddress);
                }
            }
        }

        return null;
    }


    /**
     * Returns the passed entity unless a same-named record has an equal phone set, shares a number
     * with it, or has no numbers while the entry has none either; in those cases it returns null.
     * An entry with no numbers shares none, so it is added unless a same-named record with no
     * numbers exists.
     */
    public static AddressBookEntity isAddContacts(AddressBookEntity addressBookEntity, List<RecordEntity> list) {
        String name = addressBookEntity.getName();
        List<String> tel = addressBookEntity.getTel();

        boolean isAdd = true;

        for (RecordEntity recordEntity : list) {
            String recordName = recordEntity.getName();
            List<String> recordTel = recordEntity.getTel();
            if (name.equals(recordName)) {
                if (compareList(tel, recordTel)) {
                    isAdd = false;
                    break;
                }

                if (tel.size() == 0 && recordTel.size() == 0) {
                    isAdd = false;
                    break;
                } else {
                    ArrayList<String> strings = new ArrayList<>(tel);
                    strings.removeAll(recordTel);
                    // 没有相同号码则继续查找
                    if (strings.size() == tel.size()) {
                        continue;
                    } else {
                        isAdd = false;
                        break;
                    }
                }
            }
        }
        return isAdd ? addressBookEntity : null;
    }


    /**
     * @param addressBookEntities 通讯录对象
     * @param recordEntities      待记录对象列表
     * @return 通讯录中存在, 待记录对象中不存在的数据
     */
    public static List<AddressBookEntity> getAddContacts(List<AddressBookEntity> addressBookEntities, List<RecordEntity> recordEntities) {

        List<AddressBookEntity> res = new ArrayList<>();

        for (AddressBookEntity addressBookEntity : addressBookEntities) {
            // Example: with one record "Li" ["1"], an entry "Li" ["1","2"] shares "1" and is left
            // out, while "Li" ["3"] is kept.
            if (isAddContacts(addressBookEntity, recordEntities) != null) {
                res.add(addressBookEntity);
            }
        }

        return res;
    }


    /**
     * @param addressBookEntities 通讯录对象
     * @param recordEntities      待记录对象列表
     * @return 待记录对象中存在, 但是通讯录中不存在的数据
     */
    public static List<AddressBookEntity> getDelContacts(List<AddressBookEntity> addressBookEntities, List<RecordEntity> recordEntities) {

        // Works in the reverse direction: a record stays in the list only if no same-named
        // address-book entry has an equal phone set or a shared number. There is no separate
        // both-empty check, because compareList already treats two empty lists as equal.
        List<RecordEntity> list = new ArrayList<>();

        for (RecordEntity recordEntity : recordEntities) {
            String name = recordEntity.getName();
            List<String> tel = recordEntity.getTel();

            boolean delete = true;

            for (AddressBookEntity addressBookEntity : addressBookEntities) {
                String addName = addressBookEntity.getName();
                List<String> addTel = addressBookEntity.getTel();
                if (addName.equals(name)) {
                    if (compareList(addTel, tel)) {
                        delete = false;
                        break;
                    }

                    ArrayList<String> strings = new ArrayList<>(addTel);
                    strings.removeAll(tel);
                    // 没有相同号码则继续查找
                    if (strings.size() == addTel.size()) {
                        continue;
                    } else {
                        delete = false;
                        break;
                    }
                }
            }

            if (delete) {
                list.add(recordEntity);
            }
        }

        List<AddressBookEntity> res = new ArrayList<>();

        for (RecordEntity recordEntity : list) {
            String name = recordEntity.getName();
            AddressBookEntity addressBookEntity = new AddressBookEntity();
            addressBookEntity.setName(name);
            addressBookEntity.setTel(recordEntity.getTel());
            addressBookEntity.setAddress(recordEntity.getDizhi());
            // Empty names, and names whose first character is neither a letter nor Chinese, get
            // "#" and a run of lowercase z. That run sorts after the uppercased pinyin spellings,
            // because 'z' follows every uppercase letter in String.compareTo.
            if (StringUtil.isEmpty(name)) {
                addressBookEntity.setFirstSpell("#");
                addressBookEntity.setFullSpell("zzzzzzzzzz");
            } else if (CharUtils.isLetterAndChinese(name.substring(0, 1))) {
                addressBookEntity.setFirstSpell(PingYinUtil.getFirstSpell(name).toUpperCase());
                addressBookEntity.setFullSpell(PingYinUtil.getFullSpell(name).toUpperCase());
            } else {
                addressBookEntity.setFirstSpell("#");
                addressBookEntity.setFullSpell("zzzzzzzzzz");
            }
            res.add(addressBookEntity);
        }

        return res;
    }

    /**
     * 按hashCode比较两个容器中的数据是否一致(顺序无关), 容器1为null则认为不相同
     *
     * @param l1 容器1
     * @param l2 容器2
     * @return 一致则返回true
     */
    public static <T> boolean compareList(List<T> l1, List<T> l2) {

        // A null first list is never equal to anything, not even to a null second list.
        if (l1 == null) {
            return false;
        }

        if (l1.size() != l2.size()) {
            return false;
        }

        // Hash codes are collected into a set, so order does not matter. Example: ["1","2"] and
        // ["2","1"] have size 2 each, and every hash of the second is found in the set, so the
        // result is true. Two empty lists are equal because nothing is checked.
        Set<Integer> hashCodes = new HashSet<>();
        for (T t : l1) {
            hashCodes.add(t.hashCode());
        }

        for (T t : l2) {
            if (!hashCodes.contains(t.hashCode())) {
                return false;
            }
        }

        return true;
    }

}
