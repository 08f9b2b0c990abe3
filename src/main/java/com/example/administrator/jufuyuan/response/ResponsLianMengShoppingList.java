/*
 * Reply listing shops: result holds rows with id, name, description, image and a nested memberUser
 * whose type string is the only member field read.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsLianMengShoppingList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        /**
         * ResponsMoreLianMengShoppingList reuses this row type, so code rendering these rows
         * accepts rows from either reply.
         */
        public static class RowsEntity {
            private String mstoId;
            private String mstoName;
            private String mstoContent;
            /**
             * Image is kept as the string sent, with no address built here.
             */
            private String mstoImage;
            /**
             * May be null; check it before calling getMuseType().
             */
            private MemberUserEntity memberUser;

            public String getMstoId() {
                return mstoId;
            }

            public String getMstoName() {
                return mstoName;
            }

            public String getMstoContent() {
                return mstoContent;
            }

            public String getMstoImage() {
                return mstoImage;
            }

            public MemberUserEntity getMemberUser() {
                return memberUser;
            }

            public static class MemberUserEntity {
                private String museType;

                public String getMuseType() {
                    return museType;
                }
            }
        }
    }
}
