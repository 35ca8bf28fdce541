/*
 * Empty class with no fields, methods or explicit constructor.
 */
package b.s.f.r.model.extra;

public class ExtraA {

}
