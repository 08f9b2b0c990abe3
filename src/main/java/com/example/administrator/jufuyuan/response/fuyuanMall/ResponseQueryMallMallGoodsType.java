/*
 * Empty TempResponse subclass with no members beyond those it inherits.
 */
package com.example.administrator.jufuyuan.response.fuyuanMall;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseQueryMallMallGoodsType extends TempResponse {
}
