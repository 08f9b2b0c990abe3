/*
 * Holds the profile reply: flag and msg from TempResponse plus a result of seven string fields,
 * exposed only through getters and setters that do no checks. Every value, birthday and sex
 * included, is kept as text and never parsed here.
 */
package com.lf.tempcore.tempResponse;

/**
 * Answer of queryMemberUserInfo: the member's profile. The profile screen sends back the fields
 * it does not edit, so they are all here.
 */
public class ResponseUserInfo extends TempResponse {
    /**
     * Null when the reply omits result, so callers must check it before reading the profile.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static, so the JSON converter can create it without an outer instance.
     */
    public static class ResultEntity {
        private String museTrueName;
        private String museIdentId;
        private String musePayPwd;
        /**
         * Kept exactly as received; no date format is checked here.
         */
        private String museBirthday;
        private String museImage;
        private String museNickName;
        /**
         * A string, so any code-to-label mapping is done by whoever reads it.
         */
        private String museSex;

        public String getMuseTrueName() {
            return museTrueName;
        }

        public void setMuseTrueName(String museTrueName) {
            this.museTrueName = museTrueName;
        }

        public String getMuseIdentId() {
            return museIdentId;
        }

        public void setMuseIdentId(String museIdentId) {
            this.museIdentId = museIdentId;
        }

        public String getMusePayPwd() {
            return musePayPwd;
        }

        public void setMusePayPwd(String musePayPwd) {
            this.musePayPwd = musePayPwd;
        }

        public String getMuseBirthday() {
            return museBirthday;
        }

        public void setMuseBirthday(String museBirthday) {
            this.museBirthday = museBirthday;
        }

        public String getMuseImage() {
            return museImage;
        }

        public void setMuseImage(String museImage) {
            this.museImage = museImage;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public void setMuseNickName(String museNickName) {
            this.museNickName = museNickName;
        }

        public String getMuseSex() {
            return museSex;
        }

        public void setMuseSex(String museSex) {
            this.museSex = museSex;
        }
    }
}
