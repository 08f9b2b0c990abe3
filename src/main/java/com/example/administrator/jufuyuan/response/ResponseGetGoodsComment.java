/*
 * Reply listing goods comments: each row has content, a date, an extra-images string and a nested
 * memberUser giving the commenter's avatar, nickname and username.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseGetGoodsComment extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String mgcoContent;
            /**
             * Date stays a string and is not parsed here.
             */
            private String mgcoDate;
            /**
             * Extra images arrive as a single string; no splitting or parsing is done here.
             */
            private String mgcoImageMore;
            /**
             * May be null; test it before reading the commenter's details.
             */
            private MemberUserEntity memberUser;

            public String getMgcoContent() {
                return mgcoContent;
            }

            public String getMgcoDate() {
                return mgcoDate;
            }

            public String getMgcoImageMore() {
                return mgcoImageMore;
            }

            public MemberUserEntity getMemberUser() {
                return memberUser;
            }

            public static class MemberUserEntity {
                private String museImage;
                /**
                 * Nickname and username are separate fields; which one to show is up to the
                 * caller.
                 */
                private String museNickName;
                private String museUserName;

                public String getMuseImage() {
                    return museImage;
                }

                public String getMuseNickName() {
                    return museNickName;
                }

                public String getMuseUserName() {
                    return museUserName;
                }
            }
        }
    }
}
