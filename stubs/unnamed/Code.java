/*
 * Stand-in for the browser engine's address opener: the page tools hand it their javascript:
 * addresses and the engine loads them.
 */
package unnamed;

final class Code {
	static Code instance;

	void openUrl(String url) {
		Engine.loader.load(url);
	}
}
