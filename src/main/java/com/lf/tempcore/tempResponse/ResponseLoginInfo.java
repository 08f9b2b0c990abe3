/*
 * Target for the login reply: the TempResponse flag and msg plus a nested result holding three
 * string session fields, each exposed through plain getters and setters. The field names must
 * match the reply's JSON keys, because the converter fills fields by name.
 */
package com.lf.tempcore.tempResponse;

/**
 * Answer of userLogin. The result carries the session fields every private request sends back.
 */
public class ResponseLoginInfo extends TempResponse {
    /**
     * Null when the reply has no result object, so check it before reading session fields.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String museId;
        private String museOnlineTag;
        private String musePayUserId;

        public String getMuseId() {
            return museId;
        }

        public void setMuseId(String museId) {
            this.museId = museId;
        }

        public String getMuseOnlineTag() {
            return museOnlineTag;
        }

        public void setMuseOnlineTag(String museOnlineTag) {
            this.museOnlineTag = museOnlineTag;
        }

        public String getMusePayUserId() {
            return musePayUserId;
        }

        public void setMusePayUserId(String musePayUserId) {
            this.musePayUserId = musePayUserId;
        }
    }
}
