/*
 * Gson model for the backup list reply: a success flag, an error message and one RecordBean per
 * backup. results stays null when the reply leaves it out.
 */
package com.elmelix.txunlu.ui.record;

import java.util.List;

/**
 * 备份列表 {success, error, results:[{tid, time, num}]}，新的在前
 */
public class RecordListResultEntity {
    private boolean success;
    private String error;
    private List<RecordBean> results;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<RecordBean> getResults() {
        return results;
    }

    /**
     * One backup entry. Its time text uses the same pattern that DateTimeUtil.getTimeAgo parses,
     * so it can be passed there directly.
     */
    public static class RecordBean {
        private String tid;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String time;
        /**
         * 联系人数
         */
        private int num;

        public String getTid() {
            return tid;
        }

        public String getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }
    }
}
