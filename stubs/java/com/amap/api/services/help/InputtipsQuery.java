/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): the typed words to
 * give tips for (the city, and whether tips keep to it, are kept as given: the platform's geocoder
 * takes the words alone).
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    String getKeyword() {
        return keyword;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
