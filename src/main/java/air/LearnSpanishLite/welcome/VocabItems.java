/*
 * Plain holder for one entry's five text fields, each read and written only through its own getter
 * and setter. Nothing is checked or defaulted, so a field that was never set reads as null.
 */
package air.LearnSpanishLite.welcome;

/**
 * One vocabulary or phrase entry, as read from the XML assets and the database.
 */
public class VocabItems {

	private String title;
	private String item_id;
	private String english;
	private String translation;
	private String sound;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
}
