/*
 * Gson model for the contents of one backup: a success flag, an error message and its RecordEntity
 * contacts. results is null if the reply leaves it out.
 */
package com.elmelix.txunlu.ui.record;

import java.util.List;

/**
 * 一份备份的联系人 {success, error, results:[{name, tel, dizhi}]}
 */
public class RecordResultEntity {
    private boolean success;
    private String error;
    private List<RecordEntity> results;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<RecordEntity> getResults() {
        return results;
    }
}
