/*
 * Holds one on/off flag per module, which Gson fills from the settings' nested object and callers
 * read through plain getters. The default Gson used in AppState matches each key to a field of
 * exactly the same name. A key must therefore be spelled as its field is, including
 * module_offcial_website and module_onekey_dail. For example, the settings {"module_help":true}
 * leave isModule_help true and every other getter false.
 */
package com.zx.zhangshangjieyan2015031600001.application;

/**
 * Which modules the more screen offers, read by Gson from the settings' moduleConfig object (keys
 * such as module_help); a key that is left out is off.
 */
public class ModuleConfig {
    /**
     * Gson sets these private fields by reflection after the implicit constructor has left every
     * boolean false, which is why a missing key reads as off; a key with no matching field is
     * ignored.
     */
    private boolean module_contact_us, module_agent_join, module_help, module_shop, module_enterprise,
            module_deal, module_user, module_news, module_shopC, module_shopD, module_enterprise_yellowpage,
            module_product, module_department, module_imagecollection, module_imgtextcollection,
            module_deal_supply, module_deal_buy, module_my_position, module_join_us,
            module_enterprise_culture, module_offcial_website, module_onekey_dail, module_weather,
            module_shopB, module_video, module_cart, module_vote, module_bbs, module_category,
            module_aptitudes, module_homeA, module_homeB, module_homeC, module_homeD, module_homeE,
            module_homeF, module_homeG, module_homeH, module_homeI, module_homeJ, module_homeK, module_homeL;

    /**
     * The getters only read, and nothing here writes a flag after Gson has filled it, so changing
     * which modules are on means assigning a new ModuleConfig to AppState.moduleConfig, as the
     * tests do.
     */
    public boolean isModule_contact_us() { return module_contact_us; }
    public boolean isModule_agent_join() { return module_agent_join; }
    public boolean isModule_help() { return module_help; }
    public boolean isModule_shop() { return module_shop; }
    public boolean isModule_enterprise() { return module_enterprise; }
    public boolean isModule_deal() { return module_deal; }
    public boolean isModule_user() { return module_user; }
    public boolean isModule_news() { return module_news; }
    public boolean isModule_shopC() { return module_shopC; }
    public boolean isModule_shopD() { return module_shopD; }
    public boolean isModule_enterprise_yellowpage() { return module_enterprise_yellowpage; }
    public boolean isModule_product() { return module_product; }
    public boolean isModule_department() { return module_department; }
    public boolean isModule_imagecollection() { return module_imagecollection; }
    public boolean isModule_imgtextcollection() { return module_imgtextcollection; }
    public boolean isModule_deal_supply() { return module_deal_supply; }
    public boolean isModule_deal_buy() { return module_deal_buy; }
    public boolean isModule_my_position() { return module_my_position; }
    public boolean isModule_join_us() { return module_join_us; }
    public boolean isModule_enterprise_culture() { return module_enterprise_culture; }
    public boolean isModule_offcial_website() { return module_offcial_website; }
    public boolean isModule_onekey_dail() { return module_onekey_dail; }
    public boolean isModule_weather() { return module_weather; }
    public boolean isModule_shopB() { return module_shopB; }
    public boolean isModule_video() { return module_video; }
    public boolean isModule_cart() { return module_cart; }
    public boolean isModule_vote() { return module_vote; }
    public boolean isModule_bbs() { return module_bbs; }
    public boolean isModule_category() { return module_category; }
    public boolean isModule_aptitudes() { return module_aptitudes; }
    public boolean isModule_homeA() { return module_homeA; }
    public boolean isModule_homeB() { return module_homeB; }
    public boolean isModule_homeC() { return module_homeC; }
    public boolean isModule_homeD() { return module_homeD; }
    public boolean isModule_homeE() { return module_homeE; }
    public boolean isModule_homeF() { return module_homeF; }
    public boolean isModule_homeG() { return module_homeG; }
    public boolean isModule_homeH() { return module_homeH; }
    public boolean isModule_homeI() { return module_homeI; }
    public boolean isModule_homeJ() { return module_homeJ; }
    public boolean isModule_homeK() { return module_homeK; }
    public boolean isModule_homeL() { return module_homeL; }
}
