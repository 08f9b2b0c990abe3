/*
 * Reply listing entries with id, title, image, type and value, all strings, returned unchanged
 * through getters.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsAdvertSmentList extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Each field stays null when its key is missing from the reply.
     */
    public static class ResultEntity {
        private String likjId;
        private String likjTitle;
        private String likjImage;
        /**
         * Type and value arrive as raw strings; what they mean is decided by the caller, not here.
         */
        private String likjType;
        private String likjValue;

        public String getLikjId() {
            return likjId;
        }

        public String getLikjTitle() {
            return likjTitle;
        }

        public String getLikjImage() {
            return likjImage;
        }

        public String getLikjType() {
            return likjType;
        }

        public String getLikjValue() {
            return likjValue;
        }
    }
}
