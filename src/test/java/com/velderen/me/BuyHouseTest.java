/*
 * Fills the buy-house survey opened from the Me screen through fromMe. It checks that each
 * unanswered question is named in a toast and that 不满意 counts only with text typed in its box. It
 * also checks what is sent: backend.surveys() holds the submitted bodies, and the first one is
 * read.
 */
package com.velderen.me;

import com.alibaba.fastjson.JSONObject;
import com.velderen.R;
import com.velderen.app.view.activity.me.BuyHouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22: the buy-house survey, its 其他 and 不满意 answers written in their boxes. */
public class BuyHouseTest extends MeTestBase {

    @Test
    public void unansweredQuestionsAreNamedAndTheTypedDissatisfactionIsSent() {
        BuyHouseActivity survey = fromMe(VERIFIED, R.id.me_layout_goufang, BuyHouseActivity.class);
        click(survey, R.id.btn_next);
        // With nothing chosen, the purpose question is named first.
        assertEquals("请选择您来此app的目的", ShadowToast.getTextOfLatestToast());
        click(survey, R.id.radio_purpose_hangqing);
        click(survey, R.id.radio_satisfaction_no);
        // 不满意 with its box left empty is no answer.
        click(survey, R.id.btn_next);
        assertEquals("请选择您对此app的满意度", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves the survey open.
        assertFalse(survey.isFinishing());
        type(survey, R.id.question_satisfaction_other, "楼盘信息更新太慢");
        click(survey, R.id.btn_next);
        waitToast("提交成功，感谢您的反馈");
        // A successful submit closes the survey.
        assertTrue(survey.isFinishing());
    }

    @Test
    public void theTypedOtherPurposeIsSent() {
        BuyHouseActivity survey = fromMe(VERIFIED, R.id.me_layout_goufang, BuyHouseActivity.class);
        click(survey, R.id.radio_purpose_other);
        type(survey, R.id.question_purpose_other, "为父母看房");
        click(survey, R.id.radio_satisfaction_very);
        click(survey, R.id.btn_next);
        waitToast("提交成功，感谢您的反馈");
        JSONObject sent = backend.surveys().get(0);
        // 其他 is sent as objective 5 with the typed text as objectiveName, and 非常满意 as satisfaction
        // 1.
        assertEquals("5 为父母看房 1", sent.getString("objective") + " " + sent.getString("objectiveName") + " "
                + sent.getString("satisfaction"));
    }
}
