/*
 * Turns contact lists into alphabetical groups. getDataSpell maps each RecordEntity to an
 * AddressBookEntity carrying an uppercase pinyin initial and full spelling. getDataCode sorts by
 * full spelling and merges adjacent entries that share an initial. The two-list getOfflineData
 * takes out the contacts that CompareUtil reports as added or deleted, gives each set its own
 * group, and places those groups before the letter groups.
 */
package com.elmelix.txunlu.ui.record;

import com.elmelix.txunlu.ui.book.AddressBookCodeEntity;
import com.elmelix.txunlu.ui.sync.AddressBookEntity;
import com.elmelix.txunlu.ui.sync.CompareUtil;
import com.elmelix.txunlu.util.CharUtils;
import com.elmelix.txunlu.util.PingYinUtil;
import com.elmelix.txunlu.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataUtil {
    /**
     * 设置数据首字，全拼拼音
     */
    public static List<AddressBookEntity> getDataSpell(List<RecordEntity> mData) {
        List<AddressBookEntity> data = new ArrayList<>();
        // One entity is built for each record, in input order, with name, phone and address copied
        // over.
        for (int i = 0; i < mData.size(); i++) {
            //获取姓名
            String name = mData.get(i).getName();
            //姓名数据装进实体中
            AddressBookEntity nameBean = new AddressBookEntity();
            nameBean.setName(name);
            nameBean.setTel(mData.get(i).getTel());
            nameBean.setAddress(mData.get(i).getDizhi());
            //进行非空判断，以防没有姓名出现导致程序崩溃
            if (StringUtil.isEmpty(name)) {
                // Empty names go to the "#" group with the filler spelling "zzzzzzzzzz".
                nameBean.setFirstSpell("#");
                nameBean.setFullSpell("zzzzzzzzzz");
            } else {
                //判断第一个字符是不是字母或汉字
                if (CharUtils.isLetterAndChinese(name.substring(0, 1))) {
                    //姓名转成拼音，获取全拼和首字母，并转成大写
                    nameBean.setFirstSpell(PingYinUtil.getFirstSpell(name).toUpperCase());
                    // Spellings are uppercased, which lets the lowercase filler sort after every
                    // real name: 'z' (122) is above 'Z' (90), so "ZHANG" sorts before
                    // "zzzzzzzzzz".
                    nameBean.setFullSpell(PingYinUtil.getFullSpell(name).toUpperCase());
                } else {
                    //其他就写#，全拼zzzzzz
                    nameBean.setFirstSpell("#");
                    nameBean.setFullSpell("zzzzzzzzzz");
                }
            }
            data.add(nameBean);
        }
        return data;
    }

    /**
     * 通讯录分组数据
     */
    public static List<AddressBookCodeEntity> getDataCode(List<AddressBookEntity> list) {
        //根据拼音的大小，对姓名进行升序排序
        Collections.sort(list, (lhs, rhs) -> {
            //根据全拼进行字符串排序
            return lhs.getFullSpell().compareTo(rhs.getFullSpell());
        });
        // The sort above reorders the caller's own list in place, and the grouping depends on it
        // because only adjacent entries with an equal first spell are merged.
        List<AddressBookCodeEntity> data = new ArrayList<>();
        //声明第一个字母
        String firstNameCode = "";
        // Stays null until the first group is opened.
        AddressBookCodeEntity codeBean = null;
        for (AddressBookEntity nameBean : list) {
            //判断item的第一个字母是否与第一个字母相同，相同的添加到list中
            if (firstNameCode.equals(nameBean.getFirstSpell())) {
                if (codeBean != null) {
                    codeBean.getData().add(nameBean);
                }
            } else {
                //如果第一个字母不相同，重新记录，并放入到一个新的集合中
                firstNameCode = nameBean.getFirstSpell();
                // A new group opens whenever the first spell changes; sorted spells A, A, B give
                // groups A(2) and B(1).
                codeBean = new AddressBookCodeEntity();
                codeBean.setCode(firstNameCode);
                codeBean.getData().add(nameBean);
                data.add(codeBean);
            }
        }
        return data;
    }

    public static List<AddressBookCodeEntity> getOnlineData(List<RecordEntity> mData) {
        // Online path: spell the records first, then group them.
        return getDataCode(getDataSpell(mData));
    }

    public static List<AddressBookCodeEntity> getOfflineData(List<AddressBookEntity> mData) {
        // Offline path without comparison; the entities are expected to carry their spellings
        // already.
        return getDataCode(mData);
    }

    /**
     * 通讯录分组数据，比对
     */
    public static List<AddressBookCodeEntity> getOfflineData(List<AddressBookEntity> newData, List<RecordEntity> oldData) {
        //根据拼音的大小，对姓名进行升序排序
        Collections.sort(newData, (lhs, rhs) -> {
            //根据全拼进行字符串排序
            return lhs.getFullSpell().compareTo(rhs.getFullSpell());
        });
        List<AddressBookEntity> add = CompareUtil.getAddContacts(newData, oldData);
        List<AddressBookEntity> del = CompareUtil.getDelContacts(newData, oldData);
        // The added and deleted contacts are removed from newData so that they appear only in
        // their own groups and not in the letter groups.
        newData.removeAll(add);
        newData.removeAll(del);
        List<AddressBookCodeEntity> data = getDataCode(newData);
        // The deleted group is inserted at index 0 first and the added group after it, also at
        // index 0, so the final order is added, deleted, then letters. With 2 added and 1 deleted
        // this gives headers "新增本地联系人（2）" then "删除本地联系人（1）"; an empty list gets no header.
        if (del.size() > 0) {
            data.add(0, new AddressBookCodeEntity("删除本地联系人（" + del.size() + "）", del));
        }
        if (add.size() > 0) {
            data.add(0, new AddressBookCodeEntity("新增本地联系人（" + add.size() + "）", add));
        }
        return data;
    }
}
