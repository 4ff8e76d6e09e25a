/*
 * Starts the program: a fresh session feeds a new environment, the navigator is told which objects
 * count as edited, and its selector pane fills a 400 by 500 window that ends the program when
 * closed.
 */
package solvitix;

import javax.swing.JFrame;

import solvitix.gui.Navigator;
import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;

public class Main {
	public static void main(String[] args) {
		PalioEnvironment env = new PalioEnvironment(new Session());
		Navigator navigator = new Navigator(env);
		navigator.setModificationInfo(env.objects.editContext);
		JFrame frame = new JFrame("Solvitix");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(navigator.getSelector().getPane());
		frame.setSize(400, 500);
		frame.setVisible(true);
	}
}
