/*
 * Reply whose rows reuse ResponsLianMengShoppingList's row type, so both replies yield the same
 * shop objects.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsMoreLianMengShoppingList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Null when the reply has no rows.
         */
        private List<ResponsLianMengShoppingList.ResultEntity.RowsEntity> rows;

        public List<ResponsLianMengShoppingList.ResultEntity.RowsEntity> getRows() {
            return rows;
        }
    }
}
