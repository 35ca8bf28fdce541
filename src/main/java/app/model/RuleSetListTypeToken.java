package app.model;

import app.model.Rule.RuleSet;

import b.q.c.t.a_2;

import java.util.ArrayList;

/**
 * Subclass that captures ArrayList<RuleSet> as a reusable type token.
 */
public final class RuleSetListTypeToken extends a_2<ArrayList<RuleSet>> {
}
