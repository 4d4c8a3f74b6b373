package com.velderen.component.bean.house;

/**
 * The identity card being verified; IdentityActivity creates one per screen.
 */
public class IDCardBean {
}
