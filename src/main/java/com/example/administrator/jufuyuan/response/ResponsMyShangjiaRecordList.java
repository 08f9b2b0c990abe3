/*
 * Bare subtype of TempResponse, with no fields declared in its body.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponsMyShangjiaRecordList extends TempResponse {
}
