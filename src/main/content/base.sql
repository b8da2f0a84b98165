-- Sample content database (res/raw/base). Built by MakeContent.java, which fills blocks,
-- dictionary_compression and dictionary.Ref/KwRef from src_text and then drops src_text.
-- Language id 1 = English; URL_IAMGE_DELTA = 1000 (urlimage._id, row2categories.rowid and
-- videoToLink.rowid are dictionary._id + 1000).

CREATE TABLE dictionary(_id INTEGER PRIMARY KEY, Name TEXT NOT NULL, is_favorites INTEGER NOT NULL DEFAULT 0,
  Ext TEXT, SmallId INTEGER, Ref INTEGER, KwRef INTEGER, Url TEXT NOT NULL, Lang INTEGER NOT NULL);
CREATE TABLE alphabet_sections(Lang INTEGER, Letter TEXT, Position INTEGER, OrderNum INTEGER);
CREATE TABLE blocks(_id INTEGER PRIMARY KEY, Content BLOB);
CREATE TABLE dictionary_compression(_id INTEGER PRIMARY KEY, Data BLOB);
CREATE TABLE parameters(ParameterName TEXT PRIMARY KEY, ParameterValue TEXT);
CREATE TABLE categories(Id INTEGER PRIMARY KEY, Name TEXT);
CREATE TABLE row2categories(rowid INTEGER, categoryid INTEGER);
CREATE TABLE urlimage(_id INTEGER, urlFull TEXT, urlSmall TEXT, urlDescription TEXT);
CREATE TABLE linksInfo(_id INTEGER PRIMARY KEY, LinkUrl TEXT NOT NULL, Type INTEGER, Abstract TEXT NOT NULL,
  MainImage TEXT NOT NULL, ExternalUrl TEXT NOT NULL);
CREATE TABLE videoToLink(rowid INTEGER, linkId INTEGER);
CREATE VIRTUAL TABLE fts_names USING fts5(name, _id UNINDEXED);
CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, itemId INTEGER);
CREATE TABLE watchLater(Id INTEGER PRIMARY KEY);
CREATE TABLE src_text(_id INTEGER PRIMARY KEY, block INTEGER, definition TEXT, keywords TEXT);

INSERT INTO parameters VALUES('dbversion', '1');

INSERT INTO dictionary(_id, Name, is_favorites, Ext, SmallId, Url, Lang) VALUES
 (1, 'Allergy', 0, 'png', 1, 'Allergy', 1),
 (2, 'Aspirin', 1, 'png', 2, 'Aspirin', 1),
 (3, 'Asthma', 0, 'png', 3, 'Asthma', 1),
 (4, 'Fever', 0, 'png', 4, 'Fever', 1),
 (5, 'Hand washing', 0, 'png', 5, 'Hand_washing', 1),
 (6, 'Influenza', 0, 'png', 6, 'Influenza', 1),
 (7, 'Migraine', 0, 'png', 7, 'Migraine', 1),
 (8, 'Vitamin D', 0, 'png', 8, 'Vitamin_D', 1);
INSERT INTO fts_names(name, _id) SELECT Name, _id FROM dictionary;

-- Position: index of the first title with the letter in the title list (ordered by _id).
INSERT INTO alphabet_sections VALUES (1, 'A', 0, 1), (1, 'F', 3, 2), (1, 'H', 4, 3), (1, 'I', 5, 4),
 (1, 'M', 6, 5), (1, 'V', 7, 6);

INSERT INTO categories VALUES (1, 'Conditions'), (2, 'Prevention and treatment');
INSERT INTO row2categories VALUES (1001, 1), (1003, 1), (1004, 1), (1006, 1), (1007, 1),
 (1002, 2), (1005, 2), (1008, 2);

INSERT INTO urlimage VALUES
 (1005, 'https://example.org/images/hand_washing_1', 'file:///android_asset/m/en/images/5_1.png', 'Wet the hands and apply <b>soap</b>.'),
 (1005, 'https://example.org/images/hand_washing_2', 'file:///android_asset/m/en/images/5_2.png', 'Rub all surfaces for at least 20 seconds.');

-- Type: 0 text link (preview sheet), 1 video.
INSERT INTO linksInfo VALUES
 (1, 'x-data://en.dbpedia.org/resource/Paracetamol', 0,
  'Paracetamol (acetaminophen) is a medicine used to treat mild to moderate pain and to reduce fever.',
  'en/links/Paracetamol.png', 'https://example.org/wiki/Paracetamol'),
 (2, 'x-data://video/1/Handwashing', 1, 'A short video that shows hand washing step by step.',
  'en/video/1.png', 'https://www.youtube.com/watch?v=sample_video_1');
INSERT INTO videoToLink VALUES (1005, 2);

-- Article HTML. Links: source://app.example/<dictionary.Url> opens another article,
-- x-data://... is a linksInfo.LinkUrl (preview sheet).
INSERT INTO src_text VALUES
 (1, 1, '<p>An allergy is an exaggerated reaction of the immune system to a substance that is harmless for most people, such as pollen, dust mites or certain foods.</p>
<details data-level="2" open><summary class="section-heading"><h2>Symptoms</h2></summary>
<p>Common signs are sneezing, itchy eyes, a runny nose and skin rashes. A severe reaction called anaphylaxis needs emergency care.</p></details>',
  'immune system, pollen, anaphylaxis'),
 (2, 1, '<p>Aspirin (acetylsalicylic acid) is a medicine used to relieve pain, reduce fever and lower inflammation.</p>
<details data-level="2" open><summary class="section-heading"><h2>Use</h2></summary>
<p>In low doses it helps prevent blood clots in people at risk of heart attack or stroke. It should not be given to children with viral infections because of the risk of Reye syndrome.</p></details>',
  'salicylate, pain relief, blood clots'),
 (3, 1, '<p>Asthma is a long-term condition in which the airways of the lungs become inflamed and narrow, making breathing difficult.</p>
<details data-level="2" open><summary class="section-heading"><h2>Treatment</h2></summary>
<p>Inhaled corticosteroids control the inflammation, and reliever inhalers open the airways during an attack. Avoiding triggers such as smoke and cold air also helps.</p></details>',
  'airways, wheezing, inhaler'),
 (4, 1, '<p>A fever is a body temperature above 38 degrees Celsius (100.4 degrees Fahrenheit). It is usually a sign that the body is fighting an infection.</p>
<details data-level="2" open><summary class="section-heading"><h2>Care</h2></summary>
<p>Rest, plenty of fluids and, if needed, paracetamol or ibuprofen bring comfort. Seek medical help for a very high fever, a stiff neck or confusion.</p></details>',
  'temperature, infection, fluids'),
 (5, 2, '<p>Hand washing with soap and water is one of the simplest ways to stop the spread of germs.</p>
<details data-level="2" open><summary class="section-heading"><h2>How to wash</h2></summary>
<p>Wet the hands, apply soap, rub all surfaces for at least 20 seconds, rinse and dry with a clean towel.</p></details>',
  'hygiene, soap, germs'),
 (6, 2, '<p>Influenza, or flu, is a contagious respiratory infection caused by influenza viruses. The surface protein hemagglutinin lets the virus enter the cells of the airways.</p>
<details data-level="2" open><summary class="section-heading"><h2>Symptoms and care</h2></summary>
<p>It starts suddenly with a high <a href="source://app.example/Fever">fever</a>, muscle aches and tiredness. Pain can be eased with <a href="x-data://en.dbpedia.org/resource/Paracetamol">paracetamol</a>; a yearly vaccine is the best prevention.</p></details>',
  'flu, virus, vaccine'),
 (7, 2, '<p>A migraine is a recurring headache of moderate to severe intensity, often on one side of the head and with nausea or sensitivity to light.</p>
<details data-level="2" open><summary class="section-heading"><h2>Triggers</h2></summary>
<p>Stress, lack of sleep, some foods and hormonal changes can start an attack. Resting in a dark, quiet room helps.</p></details>',
  'headache, aura, nausea'),
 (8, 2, '<p>Vitamin D helps the body absorb calcium and keeps bones and muscles healthy. The skin makes it when exposed to sunlight.</p>
<details data-level="2" open><summary class="section-heading"><h2>Sources</h2></summary>
<p>Oily fish, egg yolks and fortified foods contain vitamin D. A lack of it can lead to rickets in children and osteomalacia in adults.</p></details>',
  'calcium, sunlight, bones');
