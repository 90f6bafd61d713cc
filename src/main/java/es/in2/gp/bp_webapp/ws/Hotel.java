/*
 * Holds one hotel record as Jackson reads it from or writes it to JSON. Each field is bound to its
 * JSON key by @JsonProperty on the field and on both accessors. When reading, any key not declared
 * here goes through setAdditionalProperty into a map. When writing, that map is written back out
 * beside the declared keys, so a round trip keeps unknown data.
 */
package es.in2.gp.bp_webapp.ws;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops every null field from the output, so a hotel read from JSON without difh is
 * written back with no difh key rather than difh: null. The order list fixes the sequence in which
 * the declared keys are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "codigo",
    "difh",
    "inbox",
    "localidad",
    "mail_inbox",
    "mail_info",
    "mail_subject",
    "mapa",
    "mapahd",
    "nombre",
    "politica_privacidad",
    "publico",
    "scroll_time",
    "textotipo",
    "tipohotel",
    "transition_time",
    "urlimagen"
})

public class Hotel {

    // The field, getCodigo and setCodigo all name the key codigo, so Jackson joins them into one
    // property; keep all three names equal when changing a key.
    @JsonProperty("codigo")
    private String codigo;
    // Integer rather than int, so a missing difh stays null and is omitted on output instead of
    // being written as 0; scroll_time and transition_time work the same way.
    @JsonProperty("difh")
    private Integer difh;
    // Typed as Object, so inbox takes any JSON value: Jackson binds an object to a Map, an array
    // to a List and a scalar to a String, Number or Boolean, and callers must check the type
    // before use. The same holds for mapahd.
    @JsonProperty("inbox")
    private Object inbox;
    @JsonProperty("localidad")
    private String localidad;
    // The snake_case key mail_inbox maps to the camel-case field mailInbox, as the other
    // underscored keys do.
    @JsonProperty("mail_inbox")
    private String mailInbox;
    @JsonProperty("mail_info")
    private String mailInfo;
    @JsonProperty("mail_subject")
    private String mailSubject;
    @JsonProperty("mapa")
    private String mapa;
    @JsonProperty("mapahd")
    private Object mapahd;
    @JsonProperty("nombre")
    private String nombre;
    @JsonProperty("politica_privacidad")
    private String politicaPrivacidad;
    @JsonProperty("publico")
    private String publico;
    @JsonProperty("scroll_time")
    private Integer scrollTime;
    @JsonProperty("textotipo")
    private String textotipo;
    @JsonProperty("tipohotel")
    private String tipohotel;
    @JsonProperty("transition_time")
    private Integer transitionTime;
    @JsonProperty("urlimagen")
    private String urlimagen;
    // Collects every JSON key that matches no declared property. @JsonIgnore stops the map itself
    // from being written as a nested additionalProperties key. It starts empty, never null, so the
    // any-setter can put into it at once.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("codigo")
    public String getCodigo() {
        return codigo;
    }

    @JsonProperty("codigo")
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @JsonProperty("difh")
    public Integer getDifh() {
        return difh;
    }

    @JsonProperty("difh")
    public void setDifh(Integer difh) {
        this.difh = difh;
    }

    @JsonProperty("inbox")
    public Object getInbox() {
        return inbox;
    }

    @JsonProperty("inbox")
    public void setInbox(Object inbox) {
        this.inbox = inbox;
    }

    @JsonProperty("localidad")
    public String getLocalidad() {
        return localidad;
    }

    @JsonProperty("localidad")
    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    @JsonProperty("mail_inbox")
    public String getMailInbox() {
        return mailInbox;
    }

    @JsonProperty("mail_inbox")
    public void setMailInbox(String mailInbox) {
        this.mailInbox = mailInbox;
    }

    @JsonProperty("mail_info")
    public String getMailInfo() {
        return mailInfo;
    }

    @JsonProperty("mail_info")
    public void setMailInfo(String mailInfo) {
        this.mailInfo = mailInfo;
    }

    @JsonProperty("mail_subject")
    public String getMailSubject() {
        return mailSubject;
    }

    @JsonProperty("mail_subject")
    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    @JsonProperty("mapa")
    public String getMapa() {
        return mapa;
    }

    @JsonProperty("mapa")
    public void setMapa(String mapa) {
        this.mapa = mapa;
    }

    @JsonProperty("mapahd")
    public Object getMapahd() {
        return mapahd;
    }

    @JsonProperty("mapahd")
    public void setMapahd(Object mapahd) {
        this.mapahd = mapahd;
    }

    @JsonProperty("nombre")
    public String getNombre() {
        return nombre;
    }

    @JsonProperty("nombre")
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @JsonProperty("politica_privacidad")
    public String getPoliticaPrivacidad() {
        return politicaPrivacidad;
    }

    @JsonProperty("politica_privacidad")
    public void setPoliticaPrivacidad(String politicaPrivacidad) {
        this.politicaPrivacidad = politicaPrivacidad;
    }

    @JsonProperty("publico")
    public String getPublico() {
        return publico;
    }

    @JsonProperty("publico")
    public void setPublico(String publico) {
        this.publico = publico;
    }

    @JsonProperty("scroll_time")
    public Integer getScrollTime() {
        return scrollTime;
    }

    @JsonProperty("scroll_time")
    public void setScrollTime(Integer scrollTime) {
        this.scrollTime = scrollTime;
    }

    @JsonProperty("textotipo")
    public String getTextotipo() {
        return textotipo;
    }

    @JsonProperty("textotipo")
    public void setTextotipo(String textotipo) {
        this.textotipo = textotipo;
    }

    @JsonProperty("tipohotel")
    public String getTipohotel() {
        return tipohotel;
    }

    @JsonProperty("tipohotel")
    public void setTipohotel(String tipohotel) {
        this.tipohotel = tipohotel;
    }

    @JsonProperty("transition_time")
    public Integer getTransitionTime() {
        return transitionTime;
    }

    @JsonProperty("transition_time")
    public void setTransitionTime(Integer transitionTime) {
        this.transitionTime = transitionTime;
    }

    @JsonProperty("urlimagen")
    public String getUrlimagen() {
        return urlimagen;
    }

    @JsonProperty("urlimagen")
    public void setUrlimagen(String urlimagen) {
        this.urlimagen = urlimagen;
    }

    // Returns the live map, not a copy, so changes a caller makes show up in the next
    // serialization, each entry written as a top-level key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unknown key while reading; a key seen twice keeps the last value
    // because put overwrites.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
