package com.nb13.ht.data.entities;

/**
 * Common settings of a source: key, tag, request header, login url and ui, js library, concurrent
 * rate and cookie jar switch. All are Strings except the switch, a nullable Boolean.
 */
public interface BaseSource {

    /**
     * 源标识
     *
     * @return key
     */
    String getKey();

    /**
     * 源分组
     *
     * @return tag
     */
    String getTag();

    /**
     * 请求头
     *
     * @return header
     */
    String getHeader();

    /**
     * 请求头
     */
    void setHeader(String header);

    /**
     * 登录url
     *
     * @return loginUrl
     */
    String getLoginUrl();

    /**
     * 登录url
     */
    void setLoginUrl(String loginUrl);

    /**
     * 自定义登录ui
     *
     * @return loginUi
     */
    String getLoginUi();

    /**
     * 自定义登录ui
     */
    void setLoginUi(String loginUi);

    /**
     * js库
     */
    String getJsLib();

    /**
     * js库
     */
    void setJsLib(String jsLib);


    /**
     * 并发率
     *
     * @return concurrentRate
     */
    String getConcurrentRate();

    /**
     * 并发率
     */
    void setConcurrentRate(String concurrentRate);


    /**
     * cookieJar 开关
     *
     * @return enabledCookieJar
     */
    Boolean getEnabledCookieJar();

    /**
     * cookieJar 开关
     */
    void setEnabledCookieJar(Boolean enabledCookieJar);
}
