/*
 * Wraps a request type and its STWRequestData into the body {"type":…,"data":{…}}, with type
 * written first. A null type or null data is left out, and no other keys can be written.
 */
package es.in2.gp.bp_webapp.ws;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Body posted to the check-in service: the request type (such as "SESSION") and its data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "type",
    "data"
})
public class STWURLRequest {

    @JsonProperty("type")
    private String type;
    @JsonProperty("data")
    private STWRequestData data;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("data")
    public STWRequestData getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(STWRequestData data) {
        this.data = data;
    }

}
