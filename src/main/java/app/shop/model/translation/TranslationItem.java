package app.shop.model.translation;

import b.s.f.r.option.OptionItem;

/**
 * One text sent to the translation integration: an OptionItem telling where the text belongs (slug, name,
 * id, position, count) and holding the text (description). The translation callbacks read the answers as
 * OptionItems.
 */
public class TranslationItem extends OptionItem {

}
