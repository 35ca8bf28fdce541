/*
 * Empty model class with no fields, methods or explicit constructor.
 */
package b.s.f.r.model;

public class TagModel {

}
