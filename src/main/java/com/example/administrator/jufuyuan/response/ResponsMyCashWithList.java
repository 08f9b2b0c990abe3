/*
 * Reply listing bank cards, each with an id, card number, branch name and holder name.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsMyCashWithList extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String mbanId;
        /**
         * The card number is a string, so leading zeros and digits beyond a long's range survive
         * unchanged.
         */
        private String mbanCard;
        private String mbanBranchName;
        private String mbanName;

        public String getMbanId() {
            return mbanId;
        }

        public String getMbanCard() {
            return mbanCard;
        }

        public String getMbanBranchName() {
            return mbanBranchName;
        }

        public String getMbanName() {
            return mbanName;
        }
    }
}
