/*
 * Turns JSON text from the server into lists of model objects for claim transfers, transferable
 * claim records, transfers in progress, loan projects and discount scale settings. Every method
 * follows the same path: parse the text, find the record array, build one model per element by
 * copying named string fields through setters, and append it to a new list. The methods share no
 * state and can be called in any order. Any Exception raised while parsing is caught and
 * swallowed, so the caller gets a list back rather than an exception, possibly empty or holding
 * only the records read before the failure.
 */
package com.symelix.app.p2p.util;

import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.model.ClaimTransferableInfo;
import com.symelix.app.p2p.model.ClaimTransferableRecordInfo;
import com.symelix.app.p2p.model.ClaimTransferingInfo;
import com.symelix.app.p2p.model.DisCountScaleInfo;
import com.symelix.app.p2p.model.ProjectInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectJsonChage {

    /**
     * Expects an object whose data member is a JSON array itself. Each element must carry all
     * eleven keys read below, because getString throws on a missing key. Amounts, rates and
     * statuses are kept as raw strings with no numeric conversion.
     */
    public static ArrayList<ClaimTransferListInfo> claimTransferListInfo(String strJson) {
        ArrayList<ClaimTransferListInfo> tePro = new ArrayList<ClaimTransferListInfo>();
        try {
            JSONObject evt_json = new JSONObject(strJson);
            JSONArray jsonArray1 = evt_json.getJSONArray("data");
            // Elements are visited in index order, so when every element succeeds, list position i
            // matches element i of data.
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                ClaimTransferListInfo tInfoPro = new ClaimTransferListInfo();
                tInfoPro.setCreditLevel(jsonObject1.getString("creditLevel"));
                tInfoPro.setId(jsonObject1.getString("id"));
                tInfoPro.setLoanTitle(jsonObject1.getString("loanTitle"));
                tInfoPro.setYearRate(jsonObject1.getString("yearRate"));
                tInfoPro.setRemainderTerms(jsonObject1.getString("remainderTerms"));
                tInfoPro.setTradeAmount(jsonObject1.getString("tradeAmount"));
                tInfoPro.setRemainderPrincipalInterest(jsonObject1
                        .getString("remainderPrincipalInterest"));
                tInfoPro.setTenderStatus(jsonObject1.getString("tenderStatus"));
                tInfoPro.setTid(jsonObject1.getString("tid"));
                tInfoPro.setMid(jsonObject1.getString("mid"));
                tInfoPro.setBidType(jsonObject1.getString("bidType"));
                // The record is added only after every setter has run, so an element that fails
                // part-way is never added and the loop stops there; with three elements where the
                // second lacks tid, the result holds just the first.
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }
        // A new list is returned on each call, and it is empty when the text is not valid JSON or
        // has no usable data member.
        return tePro;
    }

    /**
     * Needs twelve keys per element; a failure at any element keeps the records before it and
     * drops the rest.
     */
    public static ArrayList<ClaimTransferableRecordInfo> claimTransferableRecordInfos(
            String jsondata) {
        ArrayList<ClaimTransferableRecordInfo> tePro = new ArrayList<ClaimTransferableRecordInfo>();
        try {
            JSONObject evt_json = new JSONObject(jsondata);
            // Unlike claimTransferListInfo, data is read with getString and that text is parsed
            // again as an array, so the records arrive through the string value of data.
            JSONArray jsonArray1 = new JSONArray(evt_json.getString("data"));
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                ClaimTransferableRecordInfo tInfoPro = new ClaimTransferableRecordInfo();
                tInfoPro.setId(jsonObject1.getString("id"));
                tInfoPro.setLoanTitle(jsonObject1.getString("loanTitle"));
                tInfoPro.setMakeoverExpenses(jsonObject1.getString("makeoverExpenses"));
                tInfoPro.setRemainderPrincipal(jsonObject1.getString("remainderPrincipal"));
                tInfoPro.setRemainderTakebackInterest(jsonObject1
                        .getString("remainderTakebackInterest"));
                tInfoPro.setRemainderTerms(jsonObject1.getString("remainderTerms"));
                tInfoPro.setTradeStatus(jsonObject1.getString("tradeStatus"));
                tInfoPro.setTradeAmount(jsonObject1.getString("tradeAmount"));
                tInfoPro.setFactTakebackPrincipal(jsonObject1.getString("factTakebackPrincipal"));
                tInfoPro.setLoanApplyId(jsonObject1.getString("loanApplyId"));
                tInfoPro.setMakeoverId(jsonObject1.getString("makeoverId"));
                tInfoPro.setBidType(jsonObject1.getString("bidType"));
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }
        return tePro;
    }

    /**
     * Uses the same two-step reading of data through getString; ten keys are required per element
     * and, unlike the record method, no bidType or tradeStatus is read.
     */
    public static ArrayList<ClaimTransferingInfo> claimTransferingInfos(String strjson) {
        ArrayList<ClaimTransferingInfo> tePro = new ArrayList<ClaimTransferingInfo>();
        try {
            JSONObject evt_json = new JSONObject(strjson);
            JSONArray jsonArray1 = new JSONArray(evt_json.getString("data"));
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                ClaimTransferingInfo tInfoPro = new ClaimTransferingInfo();
                tInfoPro.setCreateDate(jsonObject1.getString("createDate"));
                tInfoPro.setId(jsonObject1.getString("id"));
                tInfoPro.setLatestTradeDate(jsonObject1.getString("latestTradeDate"));
                tInfoPro.setLoanTitle(jsonObject1.getString("loanTitle"));
                tInfoPro.setMakeoverExpenses(jsonObject1.getString("makeoverExpenses"));
                tInfoPro.setRemainderPrincipal(jsonObject1.getString("remainderPrincipal"));
                tInfoPro.setRemainderTakebackInterest(jsonObject1
                        .getString("remainderTakebackInterest"));
                tInfoPro.setTradeAmount(jsonObject1.getString("tradeAmount"));
                tInfoPro.setLoanApplyId(jsonObject1.getString("loanApplyId"));
                tInfoPro.setMakeoverId(jsonObject1.getString("makeoverId"));
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }
        return tePro;
    }

    /**
     * Reads data directly as an array, like claimTransferListInfo, and fills ProjectInfo objects
     * from ten keys, including ratio and flowStatus.
     */
    public static ArrayList<ProjectInfo> disperseInfos(String strJson) {
        ArrayList<ProjectInfo> tePro = new ArrayList<ProjectInfo>();
        try {
            JSONObject evt_json = new JSONObject(strJson);
            JSONArray jsonArray1 = evt_json.getJSONArray("data");
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                ProjectInfo tInfoPro = new ProjectInfo();
                tInfoPro.setApplyAmount(jsonObject1.getString("applyAmount"));
                tInfoPro.setApplyTerms(jsonObject1.getString("applyTerms"));
                tInfoPro.setCreditLevel(jsonObject1.getString("creditLevel"));
                tInfoPro.setFlowStatus(jsonObject1.getString("flowStatus"));
                tInfoPro.setId(jsonObject1.getString("id"));
                tInfoPro.setLoanStatus(jsonObject1.getString("loanStatus"));
                tInfoPro.setLoanTitle(jsonObject1.getString("loanTitle"));
                tInfoPro.setRatio(jsonObject1.getString("ratio"));
                tInfoPro.setYearRate(jsonObject1.getString("yearRate"));
                tInfoPro.setBidType(jsonObject1.getString("bidType"));
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }
        return tePro;
    }

    /**
     * Here the whole text is a bare JSON array with no wrapping object or data member; each
     * element gives one parameterName and value pair.
     */
    public static ArrayList<DisCountScaleInfo> getCountScaleInfos(String strJson) {
        ArrayList<DisCountScaleInfo> tePro = new ArrayList<DisCountScaleInfo>();
        try {
            JSONArray personArray = new JSONArray(strJson);
            for (int i = 0; i < personArray.length(); i++) {
                JSONObject personObject = personArray.getJSONObject(i);
                DisCountScaleInfo tInfoPro = new DisCountScaleInfo();
                tInfoPro.setParameterName(personObject.getString("parameterName"));
                tInfoPro.setValue(personObject.getString("value"));
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }

        return tePro;
    }

    /**
     * Despite the method name, the result holds ClaimTransferableInfo objects. Data is read
     * through getString as text, and nine keys are required per element.
     */
    public static ArrayList<ClaimTransferableInfo> projectInfos(String strJson) {
        ArrayList<ClaimTransferableInfo> tePro = new ArrayList<ClaimTransferableInfo>();
        try {
            JSONObject evt_json = new JSONObject(strJson);
            JSONArray jsonArray1 = new JSONArray(evt_json.getString("data"));
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                ClaimTransferableInfo tInfoPro = new ClaimTransferableInfo();
                tInfoPro.setFactTakebackTotalAmount(jsonObject1
                        .getString("factTakebackTotalAmount"));
                tInfoPro.setId(jsonObject1.getString("id"));
                tInfoPro.setLoanTitle(jsonObject1.getString("loanTitle"));
                tInfoPro.setLoanApplyId(jsonObject1.getString("loanApplyId"));
                tInfoPro.setPredictTakebackTotalAmount(jsonObject1
                        .getString("predictTakebackTotalAmount"));
                tInfoPro.setRemainderPrincipal(jsonObject1.getString("remainderPrincipal"));
                tInfoPro.setRemainderTerms(jsonObject1.getString("remainderTerms"));
                tInfoPro.setTenderAmount(jsonObject1.getString("tenderAmount"));
                tInfoPro.setYearRate(jsonObject1.getString("yearRate"));
                tePro.add(tInfoPro);
            }
        } catch (Exception e) {
        }
        return tePro;
    }
}
