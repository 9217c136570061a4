// Part of the backend stand-in (stub.server): one backend action; run answers the pld.
package stub.server;

public interface Action {
    /** Returns the pld: any Gson-serialisable value (JsonElement included), or null. */
    Object run(Req r) throws Refused;
}
