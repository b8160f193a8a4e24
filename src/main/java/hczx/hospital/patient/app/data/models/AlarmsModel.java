/*
 * Paged response for the reminder screen: the user's reminders, a list of content items, and the
 * next page number. A caller keeps requesting pages while page holds a value.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class AlarmsModel implements Serializable {

    /*
     * { "alarms": [ //当前设置的自定义提醒列表 {"index":"",//当前设置的自定义提醒的序号
     * "alarmId":""//当前设置的自定义提醒的主键,如果这个为空，则表示当前序号没有进行过编辑 } ], "conts": [//提醒内容列表
     * {"contId":"",//提醒内容主键 "contType":"",//提醒内容类型 “0” 叫号，“1” 预约，“2” 缴费，“3”
     * 住院费用，“4”检验，“5”检查, "contTitle":""//提醒内容标题 "contMsg":"",//内容描述 "contTime":""//操作时间 } ] }
     */

    private List<AlarmModel> alarms;

    /**
     * 下一页的页号,如果为空则为最后一页
     */
    private String page;
    /**
     * Holds the content list from the conts array of the response.
     */
    private List<ContentModel> conts;

    public List<AlarmModel> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmModel> alarms) {
        this.alarms = alarms;
    }


    /**
     * Returns text, not a number; check it for both null and empty before asking for another page.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ContentModel> getConts() {
        return conts;
    }

    public void setConts(List<ContentModel> conts) {
        this.conts = conts;
    }

    @Override
    public String toString() {
        return "AlarmsModel{" +
                "alarms=" + alarms +
                ", page='" + page + '\'' +
                ", conts=" + conts +
                '}';
    }
}
